package unnamed;

/** Outcome of an action on the managed call; the no-argument form means no managed call took it. */
public final class CallActionResult {
    public final Throwable error;
    public final boolean success;

    public CallActionResult() {
        this(null, false);
    }

    public CallActionResult(Throwable error, boolean success) {
        this.error = error;
        this.success = success;
    }

    /** success under the name handleIncomingCall uses. */
    public boolean getSucceeded() {
        return success;
    }
}
