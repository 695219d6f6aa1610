/*
 * Builds an AppDialog from settings held in an AlertParams. The Context constructor resolves a
 * dialog theme and wraps the context in it. create() copies the title, icon or custom view, an
 * optional choice list and a custom frame onto the dialog's DialogController, then sets a key
 * listener on the dialog itself. Each call to create() reads params afresh and returns a new
 * dialog, so settings must be in place before it runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import java.util.ArrayList;
import java.util.Collections;

public final class AlertDialogBuilder {

    public final int themeResId;

    /**
     * Declared as Object; the Context constructor puts an AlertParams here, which create() casts
     * back on each read.
     */
    public final Object params;

    public AlertDialogBuilder(Context context) {
        // Theme id 0 asks resolveDialogTheme for the context's default dialog theme; the result is
        // kept as themeResId for the AppDialog and resolved once more for the wrapper that
        // inflates views.
        int resolvedThemeResId = AppDialog.resolveDialogTheme(context, 0);

        this.params = new AlertParams(new ContextThemeWrapper(context, AppDialog.resolveDialogTheme(context, resolvedThemeResId)));
        this.themeResId = resolvedThemeResId;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(((AlertParams) this.params).context, this.themeResId);
        DialogController controller = dialog.controller;
        AlertParams alertParams = (AlertParams) this.params;
        View customView = alertParams.customView;
        // A custom view, when set, is used instead of the title and icon, so neither is copied to
        // the controller.
        if (customView != null) {
            controller.customView = customView;
        } else {
            CharSequence title = alertParams.title;
            if (title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                // Only an already created title view is updated here; otherwise only the
                // controller field holds the title.
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = alertParams.icon;
            if (icon != null) {
                controller.icon = icon;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    // The icon view is made visible only when an icon is supplied.
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        if (((AlertParams) this.params).adapter != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView) ((AlertParams) this.params).inflater.inflate(controller.listLayout, null);

            // The item layout follows the choice mode: single choice uses singleChoiceLayout,
            // anything else the multi-choice layout.
            int listLayout = ((AlertParams) this.params).isSingleChoice ? controller.singleChoiceLayout : controller.multiChoiceLayout;

            ListAdapter listAdapter = ((AlertParams) this.params).adapter;

            if (listAdapter == null) {
                listAdapter = new AlertListAdapter(((AlertParams) this.params).context, listLayout, android.R.id.text1, null);
            }
            controller.listAdapter = listAdapter;
            controller.checkedItem = ((AlertParams) this.params).checkedItem;

            if (((AlertParams) this.params).onItemClickListener != null) {
                listView.setOnItemClickListener(new AlertItemClickListener((AlertParams) this.params, controller));
            }

            // Only single choice sets a choice mode; otherwise the list keeps whatever mode the
            // inflated layout gives it.
            if (((AlertParams) this.params).isSingleChoice == true) {
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            }
            controller.listView = listView;
        }
        FrameLayout customFrame = ((AlertParams) this.params).customFrame;
        if (customFrame != null) {
            controller.customPanel = customFrame;
            controller.customPanelShown = false;
        }
        // Cancel behaviour is fixed here, not taken from params: back and touches outside both
        // cancel, and no cancel or dismiss listener is attached.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);

        DialogKeyHandler onKeyListener = ((AlertParams) this.params).onKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }
    // 空构造函数
    public AlertDialogBuilder() {
        this.themeResId = 1;
        this.params = Collections.singletonList(null);
    }

    // 带列表参数的构造函数
    public AlertDialogBuilder(ArrayList items) {
        this.themeResId = 0;
        this.params = items;
    }

}
