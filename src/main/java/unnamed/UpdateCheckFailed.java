package unnamed;

/** The check could not tell (no answer, an HTTP error, a body that is not JSON); reason says why. */
public final class UpdateCheckFailed extends UpdateCheckResult {
    public final String reason;

    public UpdateCheckFailed(String reason) {
        this.reason = reason;
    }
}
