// Stand-in for kotlinx.coroutines.internal.ConcurrentLinkedListNode with the counting of its
// Segment: a node of the segment list of channels and semaphores. id is the segment number;
// cleanedAndPointers counts cancelled cells (low bits) and pointers from the counters (high
// bits); a segment whose cells are all cancelled and that no counter points to is removed.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.CoroutineContext;

public abstract class ConcurrentLinkedListNode {
    private static final int POINTERS_SHIFT = 16;
    private static final Object CLOSED = new Symbol("CLOSED");

    public static final AtomicReferenceFieldUpdater<ConcurrentLinkedListNode, Object> NEXT =
            AtomicReferenceFieldUpdater.newUpdater(ConcurrentLinkedListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater<ConcurrentLinkedListNode, ConcurrentLinkedListNode> PREV =
            AtomicReferenceFieldUpdater.newUpdater(ConcurrentLinkedListNode.class, ConcurrentLinkedListNode.class, "_prev");
    public static final AtomicIntegerFieldUpdater<ConcurrentLinkedListNode> CLEANED_AND_POINTERS =
            AtomicIntegerFieldUpdater.newUpdater(ConcurrentLinkedListNode.class, "cleanedAndPointers");

    public final long id;

    private volatile Object _next;
    private volatile ConcurrentLinkedListNode _prev;
    private volatile int cleanedAndPointers;

    public ConcurrentLinkedListNode(long id, ConcurrentLinkedListNode prev, int pointers) {
        this.id = id;
        this._prev = prev;
        this.cleanedAndPointers = pointers << POINTERS_SHIFT;
    }

    /** Number of cells of this segment. */
    public abstract int numberOfSlots();

    /** Called when the waiter in cell index is cancelled. */
    public abstract void onCancellation(int index, Throwable cause, CoroutineContext context);

    public final ConcurrentLinkedListNode getNext() {
        Object next = _next;
        return next == CLOSED ? null : (ConcurrentLinkedListNode) next;
    }

    public final boolean trySetNext(ConcurrentLinkedListNode value) {
        return NEXT.compareAndSet(this, null, value);
    }

    public final boolean isTail() {
        return getNext() == null;
    }

    /** Drops the link to the previous segment so that it can be collected. */
    public final void cleanPrev() {
        PREV.set(this, null);
    }

    /** Same as cleanPrev: the earlier segments are no longer needed. */
    public final void release() {
        cleanPrev();
    }

    public final boolean isRemoved() {
        return cleanedAndPointers == numberOfSlots() && !isTail();
    }

    /** onSlotCleaned: one more cell was cancelled; removes the segment when all are. */
    public final void removeSegment() {
        if (CLEANED_AND_POINTERS.incrementAndGet(this) == numberOfSlots()) {
            remove();
        }
    }

    /** Unlinks this segment from the list (the tail is never removed). */
    public final void remove() {
        if (isTail()) {
            return;
        }
        while (true) {
            ConcurrentLinkedListNode prev = _prev;
            while (prev != null && prev.isRemoved()) {
                prev = prev._prev;
            }
            ConcurrentLinkedListNode next = getNext();
            while (next.isRemoved() && next.getNext() != null) {
                next = next.getNext();
            }
            ConcurrentLinkedListNode cur;
            do {
                cur = next._prev;
            } while (!PREV.compareAndSet(next, cur, cur == null ? null : prev));
            if (prev != null) {
                NEXT.set(prev, next);
            }
            if (next.isRemoved() && !next.isTail()) {
                continue;
            }
            if (prev != null && prev.isRemoved()) {
                continue;
            }
            return;
        }
    }
}
