package unnamed;

import android.app.Dialog;
import android.view.ViewGroup;

/** A settings dialog (DialogFactory) and the container its rows are added to. */
public final class DialogHolder {
    public final Dialog dialog;
    public final ViewGroup container;

    public DialogHolder(Dialog dialog, ViewGroup container) {
        this.dialog = dialog;
        this.container = container;
    }
}
