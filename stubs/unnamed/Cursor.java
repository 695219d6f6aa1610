// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlow: owner of the collector slots of a
// shared flow. allocateSlot / freeSlot keep the slots (an AtomicArraySlots-like array) and the
// count of collectors.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class Cursor {
    public Slot[] slots;
    public int nCollectors;
    private int nextIndex;

    protected abstract Slot createSlot();

    public final synchronized Slot allocateSlot() {
        Slot[] current = slots;
        if (current == null) {
            current = new Slot[2];
            slots = current;
        } else if (nCollectors >= current.length) {
            Slot[] grown = new Slot[current.length * 2];
            System.arraycopy(current, 0, grown, 0, current.length);
            current = grown;
            slots = current;
        }
        int index = nextIndex;
        Slot slot;
        while (true) {
            slot = current[index];
            if (slot == null) {
                slot = createSlot();
                current[index] = slot;
            }
            index++;
            if (index >= current.length) {
                index = 0;
            }
            if (slot.allocate(this)) {
                break;
            }
        }
        nextIndex = index;
        nCollectors++;
        return slot;
    }

    @SuppressWarnings("unchecked")
    public final void freeSlot(Slot slot) {
        Continuation[] resumes;
        synchronized (this) {
            nCollectors--;
            if (nCollectors == 0) {
                nextIndex = 0;
            }
            resumes = slot.free(this);
        }
        for (Continuation cont : resumes) {
            if (cont != null) {
                cont.resumeWith(kotlin.Unit.INSTANCE);
            }
        }
    }
}
