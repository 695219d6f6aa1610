package unnamed;

import android.telecom.Call;

/** State of a call the app manages, reduced from Call.STATE_*. */
public enum CallState {
    Idle, Dialing, Ringing, Active, Ended;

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
