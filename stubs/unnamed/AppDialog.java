// Stand-in for androidx.appcompat.app.AlertDialog: a dialog whose content (title, icon, custom
// view, item list) is laid out by its DialogController when it is first shown.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

public class AppDialog extends AppCompatDialog {
    public final DialogController controller;

    public AppDialog(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        this.controller = new DialogController(getContext(), this, getWindow());
    }

    /**
     * A full resource id (package byte set) is kept; anything else is replaced by the theme's
     * alertDialogTheme.
     */
    public static int resolveDialogTheme(Context context, int resid) {
        if (((resid >>> 24) & 0xFF) >= 1) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    /** Dismisses dialog if it is showing and still attached; a window already gone is ignored. */
    public static void dismissSafely(AppDialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The window was already detached from the window manager.
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.controller.installContent();
    }
}
