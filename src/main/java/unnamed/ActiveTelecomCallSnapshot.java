package unnamed;

/** What is known of the managed call at one moment (immutable; replaced under StatusMessage.lock). */
public final class ActiveTelecomCallSnapshot {
    public static final ActiveTelecomCallSnapshot NONE = new ActiveTelecomCallSnapshot(null, null, CallState.Idle, false, false, false);

    public final String callId;
    public final String number;
    public final CallState state;
    /** An answer was sent to the call. */
    public final boolean answered;
    /** Its audio was moved to the speaker. */
    public final boolean speakerOn;
    public final boolean declineRequested;

    public ActiveTelecomCallSnapshot(String callId, String number, CallState state, boolean answered, boolean speakerOn,
            boolean declineRequested) {
        this.callId = callId;
        this.number = number;
        this.state = state;
        this.answered = answered;
        this.speakerOn = speakerOn;
        this.declineRequested = declineRequested;
    }

    /** A call is live while it rings, dials or talks. */
    public final boolean isActive() {
        return callId != null && (state == CallState.Ringing || state == CallState.Dialing || state == CallState.Active);
    }

    /** Data-class copy with defaults: bit i of keepMask keeps field i of s instead of the argument. */
    public static ActiveTelecomCallSnapshot copy(ActiveTelecomCallSnapshot s, String callId, String number, CallState state,
            boolean answered, boolean speakerOn, boolean declineRequested, int keepMask) {
        return new ActiveTelecomCallSnapshot((keepMask & 1) != 0 ? s.callId : callId, (keepMask & 2) != 0 ? s.number : number,
                (keepMask & 4) != 0 ? s.state : state, (keepMask & 8) != 0 ? s.answered : answered,
                (keepMask & 16) != 0 ? s.speakerOn : speakerOn, (keepMask & 32) != 0 ? s.declineRequested : declineRequested);
    }
}
