// Stand-in for the item-click listener androidx.appcompat.app.AlertController.AlertParams puts on
// the dialog's list: reports the position to the params' listener, then dismisses unless the list
// is single-choice.
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertParams params;
    public final DialogController controller;

    public AlertItemClickListener(AlertParams params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogInterface.OnClickListener listener = this.params.onItemClickListener;
        if (listener != null) {
            listener.onClick(this.controller.dialog, position);
        }
        if (!this.params.isSingleChoice) {
            this.controller.dialog.dismiss();
        }
    }
}
