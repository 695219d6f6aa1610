// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl (slot bookkeeping): currentIndex is the index
// of the next value, minIndex the smallest index still needed by a collector; freeSlot(index)
// recomputes minIndex when a collector at index leaves and returns the suspended emitters that may
// now go on (this copy never suspends emitters, so none).
package unnamed;

import kotlin.coroutines.Continuation;

public class CursorState extends Cursor {
    private static final Continuation[] EMPTY = new Continuation[0];

    public long currentIndex;
    public long minIndex;

    public final Continuation[] freeSlot(long oldIndex) {
        if (oldIndex > minIndex) {
            return EMPTY;
        }
        long newMin = currentIndex;
        Slot[] all = slots;
        if (all != null) {
            for (Slot slot : all) {
                if (slot instanceof SavedMinIndex) {
                    long row = ((SavedMinIndex) slot).row;
                    if (row >= 0 && row < newMin) {
                        newMin = row;
                    }
                }
            }
        }
        if (newMin > minIndex) {
            minIndex = newMin;
        }
        return EMPTY;
    }
}
