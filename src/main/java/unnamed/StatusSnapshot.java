package unnamed;

/** The contact counts of the settings overview: phone contacts (primary) and video contacts (secondary). */
public final class StatusSnapshot {
    public final int primaryCount;
    public final int secondaryCount;

    public StatusSnapshot(int primaryCount, int secondaryCount) {
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
    }
}
