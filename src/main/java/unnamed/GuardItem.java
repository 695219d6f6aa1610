package unnamed;

/** One check of the incoming-call readiness (IncomingGuardReadiness) and whether it is satisfied. */
public class GuardItem {
    public final SystemPermission item;
    public final boolean ready;

    public GuardItem(SystemPermission item, boolean ready) {
        this.item = item;
        this.ready = ready;
    }
}
