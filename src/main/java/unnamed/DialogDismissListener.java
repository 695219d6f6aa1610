package unnamed;

import android.app.Dialog;
import android.view.View;

/** A dialog's cancel button; kind names the dialog (3 contact, 5 compat, 7 reset, 8 user report...). */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
