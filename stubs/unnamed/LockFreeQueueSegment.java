// Stand-in for kotlinx.coroutines.internal.LockFreeTaskQueueCore as the app's
// LockFreeTaskQueue drives it: one ring of the queue. The queue reads the count of waiting
// elements from the state word (STATE_UPDATER): elements taken in bits 0-29, elements added in
// bits 30-59. A full ring is frozen: addLast answers 1 and removeFirstOrNull REMOVE_FROZEN, and
// the queue moves on to next(), a ring twice as large that holds what was left. Once the queue is
// closed addLast answers 2 and the waiting elements can still be taken. The ring changes under its
// own lock; the queue's swap to the next ring stays lock-free.
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class LockFreeQueueSegment {
    public static final Object REMOVE_FROZEN = new Symbol("REMOVE_FROZEN");
    public static final AtomicLongFieldUpdater<LockFreeQueueSegment> STATE_UPDATER =
            AtomicLongFieldUpdater.newUpdater(LockFreeQueueSegment.class, "state");
    private static final long INDEX_MASK = (1L << 30) - 1;

    private final Object[] slots;
    private long taken;
    private long added;
    private boolean frozen;
    private boolean closed;
    private LockFreeQueueSegment next;
    private volatile long state;

    /** singleConsumer is the queue's hint; a ring serves any number of consumers. */
    public LockFreeQueueSegment(int capacity, boolean singleConsumer) {
        this.slots = new Object[capacity];
    }

    /** 0 stored; 1 this ring is frozen, use next(); 2 the queue is closed. */
    public synchronized int addLast(Object element) {
        if (closed) {
            return 2;
        }
        if (frozen || added - taken == slots.length) {
            frozen = true;
            return 1;
        }
        slots[(int) (added % slots.length)] = element;
        added++;
        publish();
        return 0;
    }

    /** The oldest element, null when none waits, REMOVE_FROZEN when this ring was left. */
    public synchronized Object removeFirstOrNull() {
        if (frozen) {
            return REMOVE_FROZEN;
        }
        if (taken == added) {
            return null;
        }
        int slot = (int) (taken % slots.length);
        Object element = slots[slot];
        slots[slot] = null;
        taken++;
        publish();
        return element;
    }

    /** Closes the queue; false when this ring was already left (close the next one). */
    public synchronized boolean close() {
        if (frozen) {
            return false;
        }
        closed = true;
        return true;
    }

    /** The ring that takes over from this frozen one, the same for every caller. */
    public synchronized LockFreeQueueSegment next() {
        frozen = true;
        if (next == null) {
            next = new LockFreeQueueSegment(slots.length * 2, false);
            while (taken != added) {
                next.addLast(slots[(int) (taken++ % slots.length)]);
            }
            next.closed = closed;
        }
        return next;
    }

    private void publish() {
        state = (added & INDEX_MASK) << 30 | (taken & INDEX_MASK);
    }
}
