/*
 * Click listener that dismisses the dialog it was given when a view it is set on is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** Closes a dialog (kind names the dialog). */
public final class DismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any view using this listener closes the same dialog, whichever view was clicked.
        dialog.dismiss();
    }
}
