/*
 * Handles the outcome of an asynchronous call-endpoint request made for one call on the in-call
 * service. A failure only clears the service's endpointRequestPending flag. A success reports
 * speaker state to CallDiagnostics, then clears the pending id and the flag.
 */
package unnamed;

import android.os.OutcomeReceiver;
import android.telecom.CallEndpointException;

import com.dalneria.launcher.feature.incoming.DalneriaInCallService;

public final class CallIdReceiver implements OutcomeReceiver {
    public final DalneriaInCallService service;
    public final String callId;

    public CallIdReceiver(DalneriaInCallService service, String callId) {
        this.service = service;
        this.callId = callId;
    }

    public final void onError(Throwable error) {
        CallEndpointException callEndpointException = (CallEndpointException) error;
        callEndpointException.getClass();
        this.service.endpointRequestPending = false;
    }

    public final void onResult(Object value) {
        Void result = (Void) value;
        DalneriaInCallService dalneriaInCallService = this.service;
        CallDiagnostics.reportSpeakerEnabled(dalneriaInCallService);
        // These are cleared only while pendingCallId still names this receiver's call, so a result
        // for an older request leaves a newer one pending.
        if (BitmapUtils.equalsSafe(dalneriaInCallService.pendingCallId, this.callId)) {
            dalneriaInCallService.pendingCallId = null;
            dalneriaInCallService.endpointRequestPending = false;
        }
    }
}
