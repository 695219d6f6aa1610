package unnamed;

/** Outcome of the update check: UpToDate, UpdateAvailable or UpdateCheckFailed. */
public abstract class UpdateCheckResult {
}
