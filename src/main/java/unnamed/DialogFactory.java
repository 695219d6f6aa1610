/*
 * Builds the settings-style dialogs and their rows. create stacks a title, an optional message and
 * an empty row container in a vertical column inside a ScrollView, wraps that in a dialog through
 * createDialogDefault, and returns the dialog together with the container. Callers then fill the
 * container with addEntry or addOptionRow. Both inflate item_settings_detail_row in addRow, fill
 * in its text, icon and action label, and wire its click target to an Initializer. openFile is a
 * separate helper that memory-maps a content uri.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The app's dialogs. createDialogDefault is CallDiagnostics.createDialog (defaultsMask 4:
 * cancelable, 8: transparent window); list dialogs hold rows whose click target runs their action
 * through PageRetryClickListener.
 */
public class DialogFactory {
    // Also the name of androidx.core's ViewPropertyAnimatorListenerAdapter (PanelTransitionEnd
    // extends it): an animation listener whose callbacks do nothing unless overridden.
    protected DialogFactory() {
    }

    public void onAnimationEnd() {
    }

    public static AppDialog createDialogDefault(Context context, View view, int defaultsMask) {
        return CallDiagnostics.createDialog(context, view, defaultsMask);
    }

    /** A cancelable dialog with a title, a message and an empty list of rows (DialogHolder.container). */
    public static DialogHolder create(Context context, String title, String message) {
        // Padding is 20 dp converted to pixels, so at density 2.0 pad is 40 px and the message
        // gets 20 px above and below.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        android.widget.LinearLayout root = new android.widget.LinearLayout(context);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        android.widget.TextView titleView = new android.widget.TextView(context);
        titleView.setText(title);
        titleView.setTextSize(20f);
        titleView.setTextColor(context.getColor(com.dalneria.launcher.R.color.launcher_action_dark));
        root.addView(titleView);
        // A null or empty message adds no view, so there is no blank gap between the title and the
        // rows.
        if (message != null && !message.isEmpty()) {
            android.widget.TextView messageView = new android.widget.TextView(context);
            messageView.setText(message);
            messageView.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(messageView);
        }
        // This container is empty here and is handed back in the holder, so rows can be added
        // after the dialog exists.
        android.widget.LinearLayout container = new android.widget.LinearLayout(context);
        container.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(container);
        // The ScrollView takes the whole column as its single child, so a long list of rows
        // scrolls instead of overflowing the dialog.
        android.widget.ScrollView scroll = new android.widget.ScrollView(context);
        scroll.addView(root);
        return new DialogHolder(createDialogDefault(context, scroll, 4), container);
    }

    /**
     * createMessage, createListDialog and createChoiceDialog build the same layout as create; only
     * the name differs.
     */
    public static DialogHolder createMessage(Context context, String title, String message) {
        return create(context, title, message);
    }

    public static DialogHolder createListDialog(Context context, String title, String message) {
        return create(context, title, message);
    }

    public static DialogHolder createChoiceDialog(Context context, String title, String message) {
        return create(context, title, message);
    }

    /** A row (title, summary, action label, icon) in the dialog's list; mask 128 hides the chevron; tapping runs onClick. */
    public static android.view.View addEntry(android.app.Activity activity, DialogHolder holder, String title, String summary,
                                             EntryAction action, int iconRes, int colorRes, int softColorRes, Initializer onClick, int mask) {
        // The chevron shows unless bit 128 is set: mask 128 gives (128 & 128) == 0, which is
        // false, so the chevron is hidden. Rows from this form use click kind 0.
        return addRow(activity, title, summary, action, new DialogEntryIcon(iconRes, colorRes, softColorRes), holder.container,
                (mask & 128) == 0, onClick, 0);
    }

    public static android.view.View addEntry(android.app.Activity activity, DialogHolder holder, String title, String summary,
                                             EntryAction action, int iconRes, int colorRes, int softColorRes, ViewGroup parent,
                                             boolean chevron, Initializer onClick) {
        // This form ignores holder.container and adds the row to the caller's parent, with the
        // chevron chosen directly and click kind 4.
        return addRow(activity, title, summary, action, new DialogEntryIcon(iconRes, colorRes, softColorRes), parent, chevron, onClick, 4);
    }

    /** An option row: title, summary and the label of style, no icon when iconRes is null (mask 32/64: default colours); tapping runs onClick. */
    public static android.view.View addOptionRow(android.app.Activity activity, DialogHolder holder, String title, String summary, EntryAction style,
                                                 Integer iconRes, int colorRes, int softColorRes, Initializer onClick, int mask) {
        // Bit 32 replaces colorRes with launcher_action and bit 64 replaces softColorRes with
        // launcher_surface_muted, so mask 96 uses both defaults. A null iconRes becomes drawable
        // 0. Option rows never show a chevron.
        android.view.View row = addRow(activity, title, summary, style, new DialogEntryIcon(iconRes == null ? 0 : iconRes,
                (mask & 32) != 0 ? com.dalneria.launcher.R.color.launcher_action : colorRes,
                (mask & 64) != 0 ? com.dalneria.launcher.R.color.launcher_surface_muted : softColorRes), holder.container, false, onClick, 6);
        // The icon is hidden after addRow has run, because addRow always sets the icon's image and
        // tints.
        if (iconRes == null) row.findViewById(com.dalneria.launcher.R.id.detail_row_icon).setVisibility(android.view.View.GONE);
        return row;
    }

    /** The row of the three forms above; clickKind is the PageRetryClickListener kind of its click target. */
    private static android.view.View addRow(android.app.Activity activity, String title, String summary, EntryAction action,
                                            DialogEntryIcon entryIcon, ViewGroup parent, boolean chevron, Initializer onClick, int clickKind) {
        // The row is inflated without attaching, which uses the parent only for layout params. It
        // is added once, at the end of this method; attaching here as well would add it twice.
        android.view.View row = activity.getLayoutInflater().inflate(com.dalneria.launcher.R.layout.item_settings_detail_row, parent, false);
        ((android.widget.TextView) row.findViewById(com.dalneria.launcher.R.id.detail_row_title)).setText(title);
        ((android.widget.TextView) row.findViewById(com.dalneria.launcher.R.id.detail_row_summary)).setText(summary);
        android.widget.ImageView icon = row.findViewById(com.dalneria.launcher.R.id.detail_row_icon);
        icon.setImageResource(entryIcon.drawableResId);
        icon.setImageTintList(android.content.res.ColorStateList.valueOf(activity.getColor(entryIcon.tintResId)));
        icon.setBackgroundTintList(android.content.res.ColorStateList.valueOf(activity.getColor(entryIcon.plateResId)));
        android.widget.TextView label = row.findViewById(com.dalneria.launcher.R.id.detail_row_action);
        // Without an action the label is hidden, and its text and colours are left as inflated.
        label.setVisibility(action == null ? android.view.View.GONE : android.view.View.VISIBLE);
        if (action != null) {
            label.setText(action.actionText);
            label.setTextColor(activity.getColor(action.actionColor));
            label.setBackgroundTintList(android.content.res.ColorStateList.valueOf(activity.getColor(action.softColor)));
        }
        row.findViewById(com.dalneria.launcher.R.id.detail_row_chevron).setVisibility(chevron ? android.view.View.VISIBLE : android.view.View.GONE);
        android.view.View target = row.findViewById(com.dalneria.launcher.R.id.detail_row_click_target);
        // The click target is clickable only when there is an action to run.
        target.setClickable(onClick != null);
        if (onClick != null) {
            // onClick is wrapped by HintActions.of and passed to PageRetryClickListener together
            // with the caller's clickKind.
            target.setOnClickListener(new PageRetryClickListener(HintActions.of(onClick), clickKind));
        }
        // Each row is appended at the end of the parent, so rows appear in the order they were
        // added.
        parent.addView(row);
        return row;
    }

    /** Maps the file behind uri read-only (EmojiCompat's font file); null when it can't be opened. */
    public static java.nio.MappedByteBuffer openFile(Context context, android.net.Uri uri) {
        // try-with-resources closes the descriptor and the stream. A MappedByteBuffer stays valid
        // after its channel is closed, so the returned mapping is still usable.
        try (android.os.ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (pfd == null) return null;
            try (java.io.FileInputStream in = new java.io.FileInputStream(pfd.getFileDescriptor())) {
                java.nio.channels.FileChannel ch = in.getChannel();
                // The whole file is mapped, from offset 0 to its current size.
                return ch.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, ch.size());
            }
        } catch (java.io.IOException e) {
            // Only IOException, which includes a missing file, turns into null. Runtime exceptions
            // still propagate.
            return null;
        }
    }
}
