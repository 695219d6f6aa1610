/*
 * A lock-free task queue built from a chain of segments. The queue holds only a pointer to its
 * current segment, and each operation works on that segment. When a segment refuses an operation,
 * the caller fetches the next segment, swings the pointer to it and retries. Threads move forward
 * together this way without any lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeTaskQueue {
    /**
     * The field name string must match the volatile field; renaming either one breaks updater
     * creation when the class loads.
     */
    public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$volatile");
    /**
     * Starts with a segment of capacity 8.
     */
    private volatile Object _cur$volatile = new LockFreeQueueSegment(8, false);

    public final boolean addLast(Runnable runnable) {
        while (true) {
            AtomicReferenceFieldUpdater updater = LockFreeTaskQueue.CUR_UPDATER;
            LockFreeQueueSegment segment = (LockFreeQueueSegment) updater.get(this);
            int result = segment.addLast(runnable);
            // Result 0 means the task was stored, 2 returns false so the task was not added, and
            // any code other than 1 retries on the same pointer.
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            // Segment is full or frozen: move on to the next one
            LockFreeQueueSegment next = segment.next();
            // Spins until this thread's CAS succeeds or another thread has already moved the
            // pointer off this segment.
            while (!updater.compareAndSet(this, segment, next) && updater.get(this) == segment) {}
        }
    }

    public final void close() {
        while (true) {
            AtomicReferenceFieldUpdater updater = LockFreeTaskQueue.CUR_UPDATER;
            LockFreeQueueSegment segment = (LockFreeQueueSegment) updater.get(this);
            if (segment.close()) {
                return;
            }
            LockFreeQueueSegment next = segment.next();
            while (!updater.compareAndSet(this, segment, next) && updater.get(this) == segment) {}
        }
    }

    public final int getSize() {
        LockFreeQueueSegment segment = (LockFreeQueueSegment) CUR_UPDATER.get(this);
        segment.getClass();
        long state = LockFreeQueueSegment.STATE_UPDATER.get(segment);
        // Tail index minus head index, both packed into the state word
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final Object removeFirstOrNull() {
        while (true) {
            AtomicReferenceFieldUpdater updater = LockFreeTaskQueue.CUR_UPDATER;
            LockFreeQueueSegment segment = (LockFreeQueueSegment) updater.get(this);
            Object element = segment.removeFirstOrNull();
            // REMOVE_FROZEN is the only value that moves on to the next segment; anything else,
            // null included, goes back to the caller.
            if (element != LockFreeQueueSegment.REMOVE_FROZEN) {
                return element;
            }
            LockFreeQueueSegment next = segment.next();
            while (!updater.compareAndSet(this, segment, next) && updater.get(this) == segment) {}
        }
    }
}
