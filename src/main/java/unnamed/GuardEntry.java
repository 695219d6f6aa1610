package unnamed;

/** One readiness item: target, done (granted) and confirmed (a flag the user confirmed in settings). */
public class GuardEntry {
    public final GuardTarget target;
    public final boolean done;
    public final boolean confirmed;

    public GuardEntry(GuardTarget target, boolean done, boolean confirmed) {
        this.target = target;
        this.done = done;
        this.confirmed = confirmed;
    }
}
