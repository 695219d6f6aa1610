package unnamed;

/** The name the settings page gives the up-to-date outcome. */
public final class UpdateState {
    public static final UpToDate LATEST = UpToDate.INSTANCE;

    private UpdateState() {
    }
}
