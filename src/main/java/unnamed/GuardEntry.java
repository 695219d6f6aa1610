package unnamed;

/** A readiness item as the guard dialog reads it: target, done (granted) and confirmed (a flag the user confirmed in settings). */
public class GuardEntry extends GuardItem {
    public final GuardTarget target;
    public final boolean done;
    public final boolean confirmed;

    public GuardEntry(SystemPermission target, boolean done, boolean confirmed) {
        super(target, done);
        this.target = target;
        this.done = done;
        this.confirmed = confirmed;
    }
}
