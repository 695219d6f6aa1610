package unnamed;

import android.view.View;

/**
 * A dialog button that goes on with a request: kind 1 starts the call without the overlay check,
 * kind 0 starts it with every check.
 */
public final class RequestDialogListener implements View.OnClickListener {
    public final VideoCallHolder holder;
    public final CallRequest request;
    public final AppCompatDialog dialog;
    public final int kind;

    public RequestDialogListener(VideoCallHolder holder, CallRequest request, AppCompatDialog dialog, int kind) {
        this.holder = holder;
        this.request = request;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        new VideoCallActions(holder.activity, kind == 1 ? 2 : 3).invoke(request);
    }
}
