// Stand-in for kotlinx.coroutines.internal.Segment: base of ChunkSegment and SemaphoreSegment. The
// subclasses name the slot count getSegmentSize or getMaxSlots, and the cancellation of a cell
// processElements or clearSlot; each default forwards to the other name.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class Segment extends ChannelSegment {

    public Segment(long id, Segment prev, int pointers) {
        super(id, prev, pointers);
    }

    public int getSegmentSize() {
        return getMaxSlots();
    }

    public int getMaxSlots() {
        return getSegmentSize();
    }

    @Override
    public final int numberOfSlots() {
        return getSegmentSize();
    }

    /** The waiter in cell index was cancelled. */
    public void processElements(int index, CoroutineContext context) {
        clearSlot(index, context);
    }

    /** The waiter in cell index was cancelled. */
    public void clearSlot(int index, CoroutineContext context) {
    }

    @Override
    public final void onCancellation(int index, Throwable cause, CoroutineContext context) {
        processElements(index, context);
    }
}
