/*
 * When the dialog is shown, sizes its window to the screen width capped by a dimension resource,
 * then hands the dialog to an optional Transformer.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Window;

import com.dalneria.launcher.R;

public final class WidthLimitedDialogListener implements DialogInterface.OnShowListener {
    public final AppDialog dialog;
    public final Context context;
    public final Transformer transformer;

    public WidthLimitedDialogListener(AppDialog appDialog, Context context, Transformer transformer) {
        this.dialog = appDialog;
        this.context = context;
        this.transformer = transformer;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog shownDialog = this.dialog;
        Window window = shownDialog.getWindow();
        // With no window the sizing is skipped, but the transformer still runs.
        if (window != null) {
            Context context = this.context;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int maxWidth = context.getResources().getDimensionPixelSize(R.dimen.launcher_dialog_window_max_width);
            // For example, a 1080 px wide screen with a 600 px cap gets 600, and a 480 px screen
            // keeps 480.
            int widthPixels = displayMetrics.widthPixels;
            // Width is capped at the configured maximum, height wraps its content
            window.setLayout(widthPixels <= maxWidth ? widthPixels : maxWidth, -2);
        }
        Transformer transformer = this.transformer;
        // Runs after setLayout has been applied to the window.
        if (transformer != null) {
            transformer.apply2(shownDialog);
        }
    }
}
