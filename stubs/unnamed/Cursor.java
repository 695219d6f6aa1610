// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlow: owner of the collector slots of a
// shared flow (an AtomicArraySlots-like array).
package unnamed;

public abstract class Cursor {
    public Slot[] slots;
}
