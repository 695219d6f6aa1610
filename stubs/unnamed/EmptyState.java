// Stand-in for kotlinx.coroutines.Empty (JobSupport state without handlers) / the "no value yet"
// marker of a state holder: INSTANCE is the active empty state, NEW the not-yet-started one.
package unnamed;

public final class EmptyState implements ToggleableItem {
    public static final EmptyState INSTANCE = new EmptyState(true);
    public static final EmptyState NEW = new EmptyState(false);

    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public ToggleState getState() {
        return null;
    }

    @Override
    public String toString() {
        return "Empty{" + (active ? "Active" : "New") + "}";
    }
}
