package unnamed;

import android.os.SystemClock;

/**
 * The auto-answer controller (instance and controller are the one object, also the lock): decides
 * per caller whether the screen counts down, and keeps whether the call was answered or declined
 * (back to Idle when the call ends, on either path).
 */
public final class DiagnosticSink {
    public static final DiagnosticSink instance = new DiagnosticSink();
    public static final DiagnosticSink controller = instance;
    /** A screen shown again for the same caller within this time belongs to the same call. */
    static final long SAME_CALL_MILLIS = 60_000L;

    public SinkState state = SinkState.Idle;
    private String caller;
    private long decidedAt;

    /**
     * A countdown of delaySeconds (held to 1..30) when auto-answer is on, unless this caller's call was
     * just answered or declined (the screen reopened for it must not answer it again).
     */
    public final AutoAnswerDecision evaluate(String callerName, boolean autoAnswer, int delaySeconds) {
        long now = SystemClock.elapsedRealtime();
        boolean sameCall = callerName != null && callerName.equals(caller) && now - decidedAt < SAME_CALL_MILLIS;
        if (sameCall && (state == SinkState.Answered || state == SinkState.Declined)) {
            return AutoAnswerDecision.Manual;
        }
        caller = callerName;
        decidedAt = now;
        if (!autoAnswer) {
            state = SinkState.Idle;
            return AutoAnswerDecision.Manual;
        }
        state = SinkState.Countdown;
        return new CountdownResult(Math.max(1, Math.min(30, delaySeconds)));
    }
}
