// Stand-in for kotlinx.coroutines.internal.LockFreeTaskQueueCore: one fixed-size ring of
// LockFreeTaskQueue. The state word (STATE_UPDATER) packs head (bits 0-29), tail (bits 30-59),
// frozen (bit 60) and closed (bit 61). addLast returns 0 (added), 1 (frozen: go to next()) or 2
// (closed); removeFirstOrNull returns REMOVE_FROZEN when the ring is frozen.
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LockFreeQueueSegment {
    public static final int ADD_SUCCESS = 0;
    public static final int ADD_FROZEN = 1;
    public static final int ADD_CLOSED = 2;
    public static final Object REMOVE_FROZEN = new Symbol("REMOVE_FROZEN");

    private static final int MIN_ADD_SPIN_CAPACITY = 1024;
    private static final long HEAD_MASK = (1L << 30) - 1;
    private static final int TAIL_SHIFT = 30;
    private static final long TAIL_MASK = HEAD_MASK << TAIL_SHIFT;
    private static final long FROZEN_MASK = 1L << 60;
    private static final long CLOSED_MASK = 1L << 61;
    private static final int MAX_CAPACITY_MASK = (1 << 30) - 1;

    public static final AtomicLongFieldUpdater<LockFreeQueueSegment> STATE_UPDATER =
            AtomicLongFieldUpdater.newUpdater(LockFreeQueueSegment.class, "_state");
    private static final AtomicReferenceFieldUpdater<LockFreeQueueSegment, LockFreeQueueSegment> NEXT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueueSegment.class, LockFreeQueueSegment.class, "_next");

    private final int capacity;
    private final boolean singleConsumer;
    private final int mask;
    private final AtomicReferenceArray<Object> array;
    private volatile LockFreeQueueSegment _next;
    private volatile long _state;

    public LockFreeQueueSegment(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.mask = capacity - 1;
        this.array = new AtomicReferenceArray<>(capacity);
        if (mask > MAX_CAPACITY_MASK || (capacity & mask) != 0) {
            throw new IllegalStateException("Check failed.");
        }
    }

    /** A placeholder left in a slot while the ring is being copied. */
    private static final class Placeholder {
        final int index;

        Placeholder(int index) {
            this.index = index;
        }
    }

    private static int head(long state) {
        return (int) (state & HEAD_MASK);
    }

    private static int tail(long state) {
        return (int) ((state & TAIL_MASK) >> TAIL_SHIFT);
    }

    private static long updateHead(long state, int head) {
        return (state & ~HEAD_MASK) | head;
    }

    private static long updateTail(long state, int tail) {
        return (state & ~TAIL_MASK) | ((long) tail << TAIL_SHIFT);
    }

    public boolean isEmpty() {
        long state = _state;
        return head(state) == tail(state);
    }

    public int getSize() {
        long state = _state;
        return (tail(state) - head(state)) & MAX_CAPACITY_MASK;
    }

    public boolean close() {
        while (true) {
            long state = _state;
            if ((state & CLOSED_MASK) != 0) {
                return true;
            }
            if ((state & FROZEN_MASK) != 0) {
                return false;
            }
            if (STATE_UPDATER.compareAndSet(this, state, state | CLOSED_MASK)) {
                return true;
            }
        }
    }

    public int addLast(Object element) {
        while (true) {
            long state = _state;
            if ((state & (FROZEN_MASK | CLOSED_MASK)) != 0) {
                return (state & CLOSED_MASK) != 0 ? ADD_CLOSED : ADD_FROZEN;
            }
            int head = head(state);
            int tail = tail(state);
            if (((tail + 2) & mask) == (head & mask)) {
                return ADD_FROZEN;
            }
            if (!singleConsumer && array.get(tail & mask) != null) {
                if (capacity < MIN_ADD_SPIN_CAPACITY || ((tail - head) & MAX_CAPACITY_MASK) > (capacity >> 1)) {
                    return ADD_FROZEN;
                }
                continue;
            }
            int newTail = (tail + 1) & MAX_CAPACITY_MASK;
            if (STATE_UPDATER.compareAndSet(this, state, updateTail(state, newTail))) {
                array.set(tail & mask, element);
                LockFreeQueueSegment cur = this;
                while (true) {
                    if ((cur._state & FROZEN_MASK) == 0) {
                        break;
                    }
                    cur = cur.next().fillPlaceholder(tail, element);
                    if (cur == null) {
                        break;
                    }
                }
                return ADD_SUCCESS;
            }
        }
    }

    private LockFreeQueueSegment fillPlaceholder(int index, Object element) {
        Object old = array.get(index & mask);
        if (old instanceof Placeholder && ((Placeholder) old).index == index) {
            array.set(index & mask, element);
            return this;
        }
        return null;
    }

    public Object removeFirstOrNull() {
        while (true) {
            long state = _state;
            if ((state & FROZEN_MASK) != 0) {
                return REMOVE_FROZEN;
            }
            int head = head(state);
            int tail = tail(state);
            if ((tail & mask) == (head & mask)) {
                return null;
            }
            Object element = array.get(head & mask);
            if (element == null) {
                if (singleConsumer) {
                    return null;
                }
                continue;
            }
            if (element instanceof Placeholder) {
                return null;
            }
            int newHead = (head + 1) & MAX_CAPACITY_MASK;
            if (STATE_UPDATER.compareAndSet(this, state, updateHead(state, newHead))) {
                array.set(head & mask, null);
                return element;
            }
            if (!singleConsumer) {
                continue;
            }
            LockFreeQueueSegment cur = this;
            while (true) {
                cur = cur.removeSlowPath(head, newHead);
                if (cur == null) {
                    return element;
                }
            }
        }
    }

    private LockFreeQueueSegment removeSlowPath(int oldHead, int newHead) {
        while (true) {
            long state = _state;
            int head = head(state);
            if ((state & FROZEN_MASK) != 0) {
                return next();
            }
            if (STATE_UPDATER.compareAndSet(this, state, updateHead(state, newHead))) {
                array.set(head & mask, null);
                return null;
            }
        }
    }

    /** The ring that continues this frozen one (freezing and copying this one first). */
    public LockFreeQueueSegment next() {
        return allocateOrGetNextCopy(markFrozen());
    }

    private long markFrozen() {
        while (true) {
            long state = _state;
            if ((state & FROZEN_MASK) != 0) {
                return state;
            }
            long update = state | FROZEN_MASK;
            if (STATE_UPDATER.compareAndSet(this, state, update)) {
                return update;
            }
        }
    }

    private LockFreeQueueSegment allocateOrGetNextCopy(long state) {
        while (true) {
            LockFreeQueueSegment next = _next;
            if (next != null) {
                return next;
            }
            NEXT_UPDATER.compareAndSet(this, null, allocateNextCopy(state));
        }
    }

    private LockFreeQueueSegment allocateNextCopy(long state) {
        LockFreeQueueSegment next = new LockFreeQueueSegment(capacity * 2, singleConsumer);
        int index = head(state);
        int tail = tail(state);
        while ((index & mask) != (tail & mask)) {
            Object value = array.get(index & mask);
            next.array.set(index & next.mask, value != null ? value : new Placeholder(index));
            index++;
        }
        next._state = state & ~FROZEN_MASK;
        return next;
    }
}
