package unnamed;

import android.widget.Toast;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.incoming.IncomingCallActivity;

/** What follows an answer confirmed by the telephony state: the notice and where the audio went. */
public final class IncomingCallActions {
    private IncomingCallActions() {
    }

    /** message is the answer notice the screen prepared. */
    public static void onAnswered(IncomingCallActivity activity, String message) {
        IncomingCallNotifier.dismissIncomingCall(activity);
        if (message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void onExternalRoute(IncomingCallActivity activity) {
        Toast.makeText(activity, R.string.incoming_call_route_headset, Toast.LENGTH_SHORT).show();
    }

    public static void onSpeakerphoneRoute(IncomingCallActivity activity) {
        CallDiagnostics.reportSpeakerEnabled(activity);
        Toast.makeText(activity, R.string.incoming_call_route_speaker, Toast.LENGTH_SHORT).show();
    }
}
