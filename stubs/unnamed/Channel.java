// Stand-in for kotlinx.coroutines.channels.BufferedChannel, as its callers here use it: a queue of
// elements with room for capacity of them, and the receivers that wait for one. The receive loops
// (ChannelReceiver, CoroutineTask 14) claim a cell number from the receivers counter, find its
// ChunkSegment and call updateCellReceive; a receiver that has to wait is put into that cell, so
// that ChunkSegment can clear the cell when the receiver is cancelled, and is remembered in
// arrival order. trySend hands an element to the first receiver still waiting, or queues it.
// capacity: -2 is the default (64), -1 is taken as 1.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class Channel {
    public static final AtomicLongFieldUpdater<Channel> RECEIVERS_UPDATER =
            AtomicLongFieldUpdater.newUpdater(Channel.class, "receiversCounter");
    public static final AtomicReferenceFieldUpdater<Channel, Object> RECEIVE_SEGMENT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(Channel.class, Object.class, "receiveSegment");

    private final int capacity;
    private final ArrayDeque<Object> elements = new ArrayDeque<>();
    /** Cells holding a waiting receiver, oldest first. */
    private final ArrayDeque<Object[]> waitingCells = new ArrayDeque<>();
    volatile long receiversCounter;
    volatile Object receiveSegment = new ChunkSegment(0, null, this, 0);
    private long sent;
    private boolean closed;
    private Throwable closeCause;

    public Channel(int capacity) {
        this.capacity = capacity == -2 ? 64 : Math.max(capacity, 1);
    }

    /** How many elements were sent so far. */
    public final synchronized long getSendersCount() {
        return sent;
    }

    /** Closed, and nothing left to receive. */
    public final synchronized boolean isClosedForReceive() {
        return closed && elements.isEmpty();
    }

    /** The cause the channel was closed with (null while open or when closed without one). */
    public final synchronized Throwable getCloseCause() {
        return closeCause;
    }

    public final Throwable getReceiveException() {
        Throwable cause = getCloseCause();
        return cause != null ? cause : new kotlinx.coroutines.channels.ClosedReceiveChannelException("Channel was closed");
    }

    /** The segment numbered id, following (and extending) the list from start; null if start is past it. */
    public final synchronized ChunkSegment findSegment(long id, ChannelSegment start) {
        ChunkSegment segment = (ChunkSegment) start;
        while (segment.id < id) {
            if (segment.getNext() == null) {
                segment.trySetNext(new ChunkSegment(segment.id + 1, segment, this, 0));
            }
            segment = (ChunkSegment) segment.getNext();
        }
        if (segment.id != id) {
            return null;
        }
        if (((ChunkSegment) receiveSegment).id < id) {
            receiveSegment = segment;
        }
        return segment;
    }

    /** ChunkSegment cleared the cell of a cancelled receiver: trySend skips that cell already. */
    public void advanceReceiver(long cellNumber) {
    }

    /**
     * A receive at cell index of segment: the next element if there is one; FAILED when the channel
     * is closed; otherwise SUSPEND after putting waiter into the cell, or SUSPEND_NO_WAITER when no
     * waiter is given.
     */
    public final synchronized Object updateCellReceive(ChannelSegment segment, int index, long cellNumber, Object waiter) {
        if (!elements.isEmpty()) {
            return elements.poll();
        }
        if (closed) {
            return ChannelConstants.FAILED;
        }
        if (waiter == null) {
            return ChannelConstants.SUSPEND_NO_WAITER;
        }
        ChunkSegment cells = (ChunkSegment) segment;
        cells.setItem(index, waiter);
        waitingCells.add(new Object[] {cells, index});
        return ChannelConstants.SUSPEND;
    }

    /** The next element; a ChannelFailure when there is none, a Closed when the channel is closed. */
    public final synchronized Object tryReceive() {
        if (!elements.isEmpty()) {
            return elements.poll();
        }
        return closed ? new Closed(closeCause) : new ChannelFailure();
    }

    /** Hands element to a waiting receiver or queues it: Unit; ChannelFailure when full, Closed when closed. */
    public final synchronized Object trySend(Object element) {
        if (closed) {
            return new Closed(closeCause);
        }
        Object waiter;
        while ((waiter = takeWaiter(ChannelConstants.DONE_RCV)) != null) {
            if (handOver(waiter, element)) {
                sent++;
                return Unit.INSTANCE;
            }
        }
        if (elements.size() >= capacity) {
            return new ChannelFailure();
        }
        elements.add(element);
        sent++;
        return Unit.INSTANCE;
    }

    /** The oldest receiver still in its cell, whose cell now says mark; null when none waits. */
    private Object takeWaiter(Object mark) {
        Object[] cell;
        while ((cell = waitingCells.poll()) != null) {
            ChunkSegment segment = (ChunkSegment) cell[0];
            int index = (Integer) cell[1];
            Object waiter = segment.getItem(index);
            if (waiter instanceof ChannelWaiter && segment.compareAndSetItem(index, waiter, mark)) {
                return waiter;
            }
        }
        return null;
    }

    private static boolean handOver(Object waiter, Object element) {
        if (waiter instanceof ChannelReceiver) {
            ChannelReceiver receiver = (ChannelReceiver) waiter;
            CancellableContinuationImpl cont = receiver.continuation;
            receiver.continuation = null;
            receiver.state = element;
            return cont != null && cont.tryResume(Boolean.TRUE);
        }
        return ((CancellableContinuationImpl) waiter).tryResume(element);
    }

    /** Closes the channel (cancel also drops the queued elements); false if it was closed already. */
    public final synchronized boolean closeWith(Throwable cause, boolean cancel) {
        if (cancel) {
            elements.clear();
        }
        if (closed) {
            return false;
        }
        closed = true;
        closeCause = cause;
        Object waiter;
        while ((waiter = takeWaiter(ChannelConstants.CHANNEL_CLOSED)) != null) {
            if (waiter instanceof ChannelReceiver) {
                ChannelReceiver receiver = (ChannelReceiver) waiter;
                CancellableContinuationImpl cont = receiver.continuation;
                receiver.continuation = null;
                receiver.state = ChannelConstants.CHANNEL_CLOSED;
                if (cont != null) {
                    cont.resumeWith(cause == null ? Boolean.FALSE : new FailureResult(cause));
                }
            } else if (waiter instanceof CatchingWaiter) {
                ((CancellableContinuationImpl) waiter).resumeWith(new Closed(cause));
            } else {
                ((CancellableContinuationImpl) waiter).resumeWith(new FailureResult(getReceiveException()));
            }
        }
        return true;
    }

    /** A receiveCatching that waits: a close gives it a Closed rather than a failure. */
    private static final class CatchingWaiter extends CancellableContinuationImpl {
        CatchingWaiter(Continuation delegate) {
            super(1, delegate);
        }
    }

    /** receiveCatching: the next element, a Closed once closed, or COROUTINE_SUSPENDED while it waits. */
    protected final Object receiveCatching(Continuation continuation) {
        CatchingWaiter waiter = null;
        while (true) {
            long cellNumber = RECEIVERS_UPDATER.getAndIncrement(this);
            int index = (int) (cellNumber % ChannelConstants.SEGMENT_SIZE);
            ChunkSegment segment = findSegment(cellNumber / ChannelConstants.SEGMENT_SIZE, (ChunkSegment) receiveSegment);
            if (segment == null) {
                continue;
            }
            Object result = updateCellReceive(segment, index, cellNumber, waiter);
            if (result == ChannelConstants.FAILED) {
                return new Closed(getCloseCause());
            }
            if (result == ChannelConstants.SUSPEND_NO_WAITER) {
                waiter = new CatchingWaiter(IntrinsicsKt.intercepted(continuation));
                continue;
            }
            if (result != ChannelConstants.SUSPEND) {
                return result;
            }
            waiter.invokeOnCancel(segment, index);
            return waiter.getResult();
        }
    }
}
