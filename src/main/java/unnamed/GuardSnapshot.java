package unnamed;

import java.util.List;

/** The readiness items in check order; blockingEntry is the first not done, or null. */
public class GuardSnapshot {
    public final List entries;

    public GuardSnapshot(List entries) {
        this.entries = entries;
    }

    public final GuardEntry blockingEntry() {
        for (Object entry : entries) {
            if (!((GuardEntry) entry).done) {
                return (GuardEntry) entry;
            }
        }
        return null;
    }
}
