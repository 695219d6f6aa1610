package unnamed;

import android.app.Dialog;
import android.view.View;

/** A dialog's cancel button: every kind (0 the avatar editor, 12 the update offer) closes it. */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
