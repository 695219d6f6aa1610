package unnamed;

/** One check of the incoming-call guard and whether it is satisfied. */
public final class GuardItem {
    public final PermissionType item;
    public final boolean ready;

    public GuardItem(PermissionType item, boolean ready) {
        this.item = item;
        this.ready = ready;
    }
}
