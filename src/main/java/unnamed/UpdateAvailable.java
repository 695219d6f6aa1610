package unnamed;

/** A newer version can be downloaded. */
public final class UpdateAvailable extends UpdateCheckResult {
    public final UpdateInfo info;

    public UpdateAvailable(UpdateInfo info) {
        this.info = info;
    }
}
