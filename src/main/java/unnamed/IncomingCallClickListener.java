/*
 * Routes a click on an incoming-call screen to the activity: action 0 answers the call and any
 * other value declines it. One listener class serves both buttons, told apart by the action code
 * given at construction.
 */
package unnamed;

import android.view.View;

import com.dalneria.launcher.feature.incoming.IncomingCallActivity;

public final class IncomingCallClickListener implements View.OnClickListener {

    public final int action;
    public final IncomingCallActivity activity;

    public IncomingCallClickListener(IncomingCallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        final IncomingCallActivity activity = this.activity;
        switch (action) {
            case 0:
                int requestCode = IncomingCallActivity.requestCode;
                activity.answerCall();
                return;

            default:
                requestCode = IncomingCallActivity.requestCode;
                activity.declineCall();
                return;
        }
    }
}
