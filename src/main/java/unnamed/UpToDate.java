package unnamed;

/** The installed version is the newest (UpdateState.LATEST). */
public final class UpToDate extends UpdateCheckResult {
    public static final UpToDate INSTANCE = new UpToDate();

    private UpToDate() {
    }
}
