package unnamed;

import android.telecom.Call;
import android.telecom.VideoProfile;

/**
 * Registry of the call the app manages as the phone app (one at a time): the service registers it
 * and reports its states; the screen and the service answer it through checkState.
 */
public final class DelayChecker {
    public static final StatusMessage status = new StatusMessage();
    /** status under the name handleIncomingCall uses. */
    public static final StatusMessage store = status;

    private DelayChecker() {
    }

    /** A new call: it becomes the managed call. */
    public static void register(Call call, String callId, String number, CallState state) {
        ActiveTelecomCallSnapshot snapshot = new ActiveTelecomCallSnapshot(callId, number, state, false, false, false);
        synchronized (status.lock) {
            status.activeCall = new CallHandle(call, callId);
            status.current = snapshot;
        }
        status.notifyListeners(snapshot);
    }

    /** The caller was looked up: the number read after the lookup replaces the first one. */
    public static void recordCall(String callId, String displayName, String phone) {
        ActiveTelecomCallSnapshot current = status.snapshot();
        if (current.callId == null || !current.callId.equals(callId)) {
            return;
        }
        synchronized (status.lock) {
            status.current = ActiveTelecomCallSnapshot.copy(status.current, null, phone, null, false, false, false, 61);
        }
        DiagnosticLogger.log("[来电] " + callId + " | " + displayName + " | " + phone);
    }

    /** A state change of call callId (speakerOn once its audio went to the speaker); an ended call is announced, then forgotten. */
    public static void update(String callId, CallState state, boolean speakerOn) {
        ActiveTelecomCallSnapshot updated;
        synchronized (status.lock) {
            if (status.current.callId == null || !status.current.callId.equals(callId)) {
                return;
            }
            updated = ActiveTelecomCallSnapshot.copy(status.current, null, null, state, false, speakerOn || status.current.speakerOn, false, 43);
            status.current = state == CallState.Ended ? ActiveTelecomCallSnapshot.NONE : updated;
            if (state == CallState.Ended) {
                status.activeCall = null;
            }
        }
        status.notifyListeners(updated);
    }

    /** Still ringing although an answer was sent. */
    public static boolean isPending(String callId) {
        ActiveTelecomCallSnapshot current = status.snapshot();
        return callId.equals(current.callId) && current.state == CallState.Ringing;
    }

    /**
     * Answers the ringing managed call through its Call: marks it answered, and takes the mark back
     * when the answer throws. Without a ringing managed call nothing is done (success false, no error).
     */
    public static CallActionResult checkState() {
        CallHandle handle;
        synchronized (status.lock) {
            handle = status.activeCall;
            ActiveTelecomCallSnapshot current = status.current;
            if (handle == null || current.answered || current.state != CallState.Ringing) {
                return new CallActionResult();
            }
            status.current = ActiveTelecomCallSnapshot.copy(current, null, null, null, true, false, false, 55);
        }
        try {
            handle.call.answer(VideoProfile.STATE_AUDIO_ONLY);
            return new CallActionResult(null, true);
        } catch (Throwable error) {
            synchronized (status.lock) {
                if (handle.callId.equals(status.current.callId)) {
                    status.current = ActiveTelecomCallSnapshot.copy(status.current, null, null, null, false, false, false, 55);
                }
            }
            return new CallActionResult(error, false);
        }
    }

    /** checkState under the name handleIncomingCall uses. */
    public static CallActionResult status() {
        return checkState();
    }
}
