package unnamed;

import android.telecom.Call;

/** State of a call the app manages, reduced from Call.STATE_*. */
public final class CallState {
    public static final CallState Idle = new CallState(0), Dialing = new CallState(0), Ringing = new CallState(0),
            Active = new CallState(0), Ended = new CallState(0);
    // Also the count of saved video contacts (CallStateStore.get(ctx).state; merged callers).
    private final int count;

    public CallState(int count) {
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public static CallState of(int telecomState) {
        switch (telecomState) {
            case Call.STATE_RINGING: return Ringing;
            case Call.STATE_ACTIVE:
            case Call.STATE_HOLDING: return Active;
            case Call.STATE_DISCONNECTING:
            case Call.STATE_DISCONNECTED: return Ended;
            default: return Dialing;
        }
    }
}
