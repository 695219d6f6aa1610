/*
 * Segment of SEGMENT_SIZE atomic slots, linked to a previous segment with a pointer count that is
 * passed to Segment. Clearing a slot writes TAKEN_MARKER into it and then calls removeSegment from
 * the base class.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {

    public final AtomicReferenceArray slots;

    @Override
    public final int getMaxSlots() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    public SemaphoreSegment(
            long id,
            SemaphoreSegment prev,
            int pointers
    ) {
        super(id, prev, pointers);
        slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final void clearSlot(int index, CoroutineContext context) {
        slots.set(index, SemaphoreConstants.TAKEN_MARKER);
        this.removeSegment();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
