package unnamed;

/** Outcome of an accept/decline sent through the system (message for the user, failure for diagnostics). */
public final class ActionResult {
    public final boolean success;
    public final String message;
    public final FailureRecord failure;

    public ActionResult(boolean success, String message, FailureRecord failure) {
        this.success = success;
        this.message = message;
        this.failure = failure;
    }
}
