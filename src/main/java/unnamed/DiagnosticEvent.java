package unnamed;

import com.dalneria.launcher.R;

/**
 * Steps of the incoming-call chain kept by CallDiagnostics. ActivityShown starts a new chain;
 * each step carries the string shown for it in the settings trace row.
 */
public enum DiagnosticEvent {
    ActivityShown(R.string.incoming_call_subtitle),
    AcceptFailed(R.string.incoming_call_accept),
    DeclineSucceeded(R.string.incoming_call_status_decline_sent),
    DeclineFailed(R.string.incoming_call_decline),
    BroadcastFailed(R.string.incoming_call_trace_service),
    SpeakerEnabled(R.string.incoming_call_status_accept_sent);

    public final int labelRes;

    DiagnosticEvent(int labelRes) {
        this.labelRes = labelRes;
    }
}
