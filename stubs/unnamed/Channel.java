// Stand-in for kotlinx.coroutines.channels.BufferedChannel: a working copy of the segment/cell
// channel that the app's receive loops (ChannelReceiver, CoroutineTask) drive cell by cell.
// Senders and receivers claim cell numbers from sendersCounter / receiversCounter; a cell of
// ChunkSegment holds the element and the cell state (null, BUFFERED, a waiter, DONE_RCV,
// INTERRUPTED_*, POISONED, CHANNEL_CLOSED; see ChannelConstants). The cell updates run under the
// channel's monitor (kotlinx uses lock-free CAS loops); a suspended sender is resumed when a
// receiver reaches its cell (kotlinx also resumes it earlier through buffer expansion).
// capacity: 0 rendezvous, Integer.MAX_VALUE unlimited, -2 the default (64), -1 is taken as 1.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class Channel {
    public static final AtomicLongFieldUpdater<Channel> SENDERS_UPDATER =
            AtomicLongFieldUpdater.newUpdater(Channel.class, "sendersCounter");
    public static final AtomicLongFieldUpdater<Channel> RECEIVERS_UPDATER =
            AtomicLongFieldUpdater.newUpdater(Channel.class, "receiversCounter");
    public static final AtomicReferenceFieldUpdater<Channel, Object> RECEIVE_SEGMENT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(Channel.class, Object.class, "receiveSegment");

    private static final Object RESULT_BUFFERED = new Symbol("RESULT_BUFFERED");
    private static final Object RESULT_RENDEZVOUS = new Symbol("RESULT_RENDEZVOUS");
    private static final Object RESULT_SUSPEND = new Symbol("RESULT_SUSPEND");
    private static final Object RESULT_SUSPEND_NO_WAITER = new Symbol("RESULT_SUSPEND_NO_WAITER");
    private static final Object RESULT_FAILED = new Symbol("RESULT_FAILED");
    private static final Object RESULT_CLOSED = new Symbol("RESULT_CLOSED");

    public final int capacity;
    volatile long sendersCounter;
    volatile long receiversCounter;
    volatile Object receiveSegment;
    private volatile ChunkSegment sendSegment;
    private volatile ChunkSegment firstSegment;
    /** null while open, ChannelConstants.NO_CLOSE_CAUSE or the cause once closed. */
    private volatile Object closeCause;
    private volatile boolean cancelled;

    public Channel(int capacity) {
        if (capacity == -2) {
            capacity = 64;
        } else if (capacity == -1) {
            capacity = 1;
        } else if (capacity < 0) {
            throw new IllegalArgumentException("Invalid channel capacity: " + capacity);
        }
        this.capacity = capacity;
        ChunkSegment first = new ChunkSegment(0, null, this, 3);
        this.firstSegment = first;
        this.sendSegment = first;
        this.receiveSegment = first;
    }

    // ----- counters and state -----

    public final long getSendersCount() {
        return sendersCounter;
    }

    public final long getReceiversCount() {
        return receiversCounter;
    }

    public final boolean isClosedForSend() {
        return closeCause != null;
    }

    /** Closed, and every element sent before the close was received. */
    public final boolean isClosedForReceive() {
        return closeCause != null && (cancelled || receiversCounter >= sendersCounter);
    }

    /** The close cause, or null when closed normally (or open). */
    public final Throwable getCloseCause() {
        Object cause = closeCause;
        return cause instanceof Throwable ? (Throwable) cause : null;
    }

    /** The exception a receive on the closed channel throws. */
    public final Throwable getReceiveException() {
        Throwable cause = getCloseCause();
        return cause != null ? cause : new kotlinx.coroutines.channels.ClosedReceiveChannelException("Channel was closed");
    }

    public final Throwable getSendException() {
        Throwable cause = getCloseCause();
        return cause != null ? cause : new yb("Channel was closed");
    }

    /** Room for cell s: under capacity cells between the receivers and s, not counting interrupted sends. */
    private synchronized boolean bufferOrRendezvousSend(long s) {
        long r = receiversCounter, live = 0;
        if (capacity == Integer.MAX_VALUE || s < r + capacity) {
            return true;
        }
        for (long c = r; c < s && live < capacity; c++) {
            ChunkSegment seg = findOrCreate(c / ChannelConstants.SEGMENT_SIZE, (ChunkSegment) receiveSegment);
            live += seg == null || seg.getItem((int) (c % ChannelConstants.SEGMENT_SIZE)) == ChannelConstants.INTERRUPTED_SEND ? 0 : 1;
        }
        return live < capacity;
    }

    // ----- segments -----

    /** Segment id of the list starting at start (created as needed); null when it is gone. */
    public final synchronized ChunkSegment findSegment(long id, ChannelSegment start) {
        ChunkSegment cur = findOrCreate(id, (ChunkSegment) start);
        if (cur == null) {
            return null;
        }
        Object receive = receiveSegment;
        if (((ChunkSegment) receive).id < cur.id) {
            RECEIVE_SEGMENT_UPDATER.compareAndSet(this, receive, cur);
        }
        return cur;
    }

    /** Walks (and extends) the segment list from start to segment id. */
    private synchronized ChunkSegment findOrCreate(long id, ChunkSegment start) {
        ChunkSegment cur = start;
        while (cur.id < id) {
            oe0 next = cur.getNext();
            if (next == null) {
                ChunkSegment created = new ChunkSegment(cur.id + 1, cur, this, 0);
                cur.trySetNext(created);
                next = cur.getNext();
            }
            cur = (ChunkSegment) next;
        }
        return cur.id != id ? null : cur;
    }

    private synchronized ChunkSegment findSendSegment(long id, ChunkSegment start) {
        ChunkSegment cur = findOrCreate(id, start);
        if (cur != null && sendSegment.id < cur.id) {
            sendSegment = cur;
        }
        return cur;
    }

    /** Called when a receiver in cell globalIndex was cancelled (buffer expansion is not kept). */
    public void advanceReceiver(long globalIndex) {
    }

    // ----- receive side -----

    private static boolean isWaiter(Object state) {
        return state != null && !(state instanceof k7);
    }

    /**
     * updateCellReceive: the element of cell index (global number r), SUSPEND after storing waiter,
     * SUSPEND_NO_WAITER when nothing is there yet and no waiter is given, FAILED when the cell is
     * lost (poisoned, interrupted sender, closed).
     */
    public final synchronized Object updateCellReceive(ChannelSegment cell, int index, long r, Object waiter) {
        ChunkSegment segment = (ChunkSegment) cell;
        while (true) {
            Object state = segment.getItem(index);
            if (state == null || state == ChannelConstants.IN_BUFFER) {
                if (r < sendersCounter) {
                    // A sender claimed the cell but did not write yet: it will fail and retry.
                    if (segment.compareAndSetItem(index, state, ChannelConstants.POISONED)) {
                        return ChannelConstants.FAILED;
                    }
                    continue;
                }
                if (closeCause != null) {
                    if (segment.compareAndSetItem(index, state, ChannelConstants.CHANNEL_CLOSED)) {
                        return ChannelConstants.FAILED;
                    }
                    continue;
                }
                if (waiter == null) {
                    return ChannelConstants.SUSPEND_NO_WAITER;
                }
                if (segment.compareAndSetItem(index, state, waiter)) {
                    return ChannelConstants.SUSPEND;
                }
                continue;
            }
            if (state == ChannelConstants.BUFFERED) {
                if (segment.compareAndSetItem(index, state, ChannelConstants.DONE_RCV)) {
                    return retrieveElement(segment, index);
                }
                continue;
            }
            if (state == ChannelConstants.INTERRUPTED_SEND || state == ChannelConstants.POISONED
                    || state == ChannelConstants.CHANNEL_CLOSED || state == ChannelConstants.INTERRUPTED_RCV
                    || state == ChannelConstants.DONE_RCV) {
                return ChannelConstants.FAILED;
            }
            if (state == ChannelConstants.RESUMING_BY_EB || state == ChannelConstants.RESUMING_BY_RCV) {
                continue;
            }
            // A suspended sender: take its element and resume it.
            if (segment.compareAndSetItem(index, state, ChannelConstants.RESUMING_BY_RCV)) {
                Object sender = state instanceof InterruptedWaiter ? ((InterruptedWaiter) state).waiter : state;
                if (tryResumeSender(sender)) {
                    segment.setItem(index, ChannelConstants.DONE_RCV);
                    return retrieveElement(segment, index);
                }
                segment.setItem(index, ChannelConstants.INTERRUPTED_SEND);
                segment.removeSegment();
                return ChannelConstants.FAILED;
            }
        }
    }

    private static Object retrieveElement(ChunkSegment segment, int index) {
        Object element = segment.slots.get(index * 2);
        segment.setTakenItem(index, null);
        return element;
    }

    private static boolean tryResumeSender(Object sender) {
        if (sender instanceof ia) {
            ia cont = (ia) sender;
            Object token = cont.tryResume(Unit.INSTANCE, null);
            if (token != null) {
                cont.completeResume(token);
                return true;
            }
        }
        return false;
    }

    /** tryReceive: the element, a ChannelFailure when empty, or an eb when closed. */
    public final Object tryReceive() {
        if (receiversCounter >= sendersCounter && !isClosedForReceive()) {
            return new ChannelFailure();
        }
        Object result = receiveImpl(null, false);
        if (result == ChannelConstants.CHANNEL_CLOSED) {
            return new eb(getCloseCause());
        }
        if (result == ChannelConstants.SUSPEND_NO_WAITER) {
            return new ChannelFailure();
        }
        return result;
    }

    /**
     * Receives the next element, suspending when there is none. mode 0 throws the receive exception
     * on close; mode 1 (receiveCatching) returns an eb instead. With no continuation it never
     * suspends: it gives CHANNEL_CLOSED when closed and SUSPEND_NO_WAITER (giving the claimed cell
     * up) when there is nothing to take.
     */
    protected final Object receiveImpl(Continuation continuation, boolean catching) {
        ChunkSegment segment = (ChunkSegment) receiveSegment;
        while (true) {
            if (isClosedForReceive()) {
                if (continuation == null) {
                    return ChannelConstants.CHANNEL_CLOSED;
                }
                if (catching) {
                    return new eb(getCloseCause());
                }
                throw sneaky(getReceiveException());
            }
            long r = RECEIVERS_UPDATER.getAndIncrement(this);
            long id = r / ChannelConstants.SEGMENT_SIZE;
            int i = (int) (r % ChannelConstants.SEGMENT_SIZE);
            ChunkSegment current = segment.id != id ? findSegment(id, segment) : segment;
            if (current == null) {
                continue;
            }
            // With no continuation the empty cell is given up (INTERRUPTED_RCV) under the lock.
            Object result = updateCellReceive(current, i, r, continuation == null ? ChannelConstants.INTERRUPTED_RCV : null);
            if (result == ChannelConstants.FAILED) {
                if (r < sendersCounter) {
                    current.cleanPrev();
                }
                segment = current;
                continue;
            }
            if (result == ChannelConstants.SUSPEND) {
                return ChannelConstants.SUSPEND_NO_WAITER;
            }
            if (result != ChannelConstants.SUSPEND_NO_WAITER) {
                current.cleanPrev();
                return result;
            }
            ReceiveWaiter waiter = new ReceiveWaiter(IntrinsicsKt.intercepted(continuation), catching);
            Object outcome = updateCellReceive(current, i, r, waiter);
            if (outcome == ChannelConstants.SUSPEND) {
                waiter.invokeOnCancel(current, i);
            } else if (outcome == ChannelConstants.FAILED) {
                if (r < sendersCounter) {
                    current.cleanPrev();
                }
                segment = current;
                continue;
            } else {
                current.cleanPrev();
                return outcome;
            }
            return waiter.s();
        }
    }

    /** The waiter of a suspended receive. */
    public static final class ReceiveWaiter extends ia {
        public final boolean catching;

        public ReceiveWaiter(Continuation delegate, boolean catching) {
            super(1, delegate);
            this.catching = catching;
            t();
        }
    }

    private static boolean tryResumeReceiver(Object receiver, Object element) {
        if (receiver instanceof ChannelReceiver) {
            ChannelReceiver iterator = (ChannelReceiver) receiver;
            ia cont = iterator.continuation;
            if (cont == null) {
                return false;
            }
            iterator.continuation = null;
            iterator.state = element;
            Object token = cont.tryResume(Boolean.TRUE, null);
            if (token != null) {
                cont.completeResume(token);
                return true;
            }
            return false;
        }
        if (receiver instanceof ia) {
            ia cont = (ia) receiver;
            Object token = cont.tryResume(element, null);
            if (token != null) {
                cont.completeResume(token);
                return true;
            }
        }
        return false;
    }

    private void resumeReceiverOnClosed(Object receiver) {
        Throwable cause = getCloseCause();
        if (receiver instanceof ChannelReceiver) {
            ChannelReceiver iterator = (ChannelReceiver) receiver;
            ia cont = iterator.continuation;
            if (cont == null) {
                return;
            }
            iterator.continuation = null;
            iterator.state = ChannelConstants.CHANNEL_CLOSED;
            cont.g(cause == null ? Boolean.FALSE : kotlin.ResultKt.createFailure(cause));
            return;
        }
        if (receiver instanceof ReceiveWaiter && ((ReceiveWaiter) receiver).catching) {
            ((ia) receiver).g(new eb(cause));
            return;
        }
        if (receiver instanceof ia) {
            ((ia) receiver).g(kotlin.ResultKt.createFailure(getReceiveException()));
        }
    }

    // ----- send side -----

    private synchronized Object updateCellSend(ChunkSegment segment, int index, Object element, long s, Object waiter) {
        segment.setTakenItem(index, element);
        while (true) {
            Object state = segment.getItem(index);
            if (state == null) {
                if (closeCause != null) {
                    if (segment.compareAndSetItem(index, null, ChannelConstants.INTERRUPTED_SEND)) {
                        segment.setTakenItem(index, null);
                        return RESULT_CLOSED;
                    }
                    continue;
                }
                if (bufferOrRendezvousSend(s)) {
                    if (segment.compareAndSetItem(index, null, ChannelConstants.BUFFERED)) {
                        return RESULT_BUFFERED;
                    }
                    continue;
                }
                if (waiter == null) {
                    return RESULT_SUSPEND_NO_WAITER;
                }
                if (segment.compareAndSetItem(index, null, waiter)) {
                    return RESULT_SUSPEND;
                }
                continue;
            }
            if (state == ChannelConstants.IN_BUFFER) {
                if (segment.compareAndSetItem(index, state, ChannelConstants.BUFFERED)) {
                    return RESULT_BUFFERED;
                }
                continue;
            }
            if (state == ChannelConstants.INTERRUPTED_RCV || state == ChannelConstants.POISONED) {
                segment.setTakenItem(index, null);
                return RESULT_FAILED;
            }
            if (state == ChannelConstants.CHANNEL_CLOSED) {
                segment.setTakenItem(index, null);
                return RESULT_CLOSED;
            }
            if (isWaiter(state)) {
                // A suspended receiver waits in this cell: hand the element over.
                segment.setTakenItem(index, null);
                if (tryResumeReceiver(state, element)) {
                    segment.setItem(index, ChannelConstants.DONE_RCV);
                    return RESULT_RENDEZVOUS;
                }
                segment.setItem(index, ChannelConstants.INTERRUPTED_RCV);
                return RESULT_FAILED;
            }
            segment.setTakenItem(index, null);
            return RESULT_FAILED;
        }
    }

    /** trySend: the element was delivered or buffered (Unit), or fb (full) / eb (closed). */
    public final Object trySend(Object element) {
        if (closeCause == null && !bufferOrRendezvousSend(sendersCounter)) {
            return new fb();
        }
        return send(element, null);
    }

    /**
     * send: delivers or buffers element, suspending while the channel is full. With no
     * continuation it never suspends and gives fb when full, eb when closed (trySend).
     */
    public final Object send(Object element, Continuation continuation) {
        ChunkSegment segment = sendSegment;
        while (true) {
            long s = SENDERS_UPDATER.getAndIncrement(this);
            long id = s / ChannelConstants.SEGMENT_SIZE;
            int i = (int) (s % ChannelConstants.SEGMENT_SIZE);
            ChunkSegment current = segment.id != id ? findSendSegment(id, segment) : segment;
            if (current == null) {
                continue;
            }
            Object result = updateCellSend(current, i, element, s, null);
            if (result == RESULT_BUFFERED || result == RESULT_RENDEZVOUS) {
                return Unit.INSTANCE;
            }
            if (result == RESULT_CLOSED) {
                if (continuation == null) {
                    return new eb(getCloseCause());
                }
                throw sneaky(getSendException());
            }
            if (result == RESULT_FAILED) {
                segment = current;
                continue;
            }
            if (continuation == null) {
                // Full: the claimed cell is given up.
                current.setItem(i, ChannelConstants.INTERRUPTED_SEND);
                current.removeSegment();
                return new fb();
            }
            ia waiter = new ia(1, IntrinsicsKt.intercepted(continuation));
            waiter.t();
            Object outcome = updateCellSend(current, i, element, s, waiter);
            if (outcome == RESULT_SUSPEND) {
                waiter.invokeOnCancel(current, i + ChannelConstants.SEGMENT_SIZE);
                return waiter.s();
            }
            if (outcome == RESULT_BUFFERED || outcome == RESULT_RENDEZVOUS) {
                return Unit.INSTANCE;
            }
            if (outcome == RESULT_CLOSED) {
                throw sneaky(getSendException());
            }
            segment = current;
        }
    }

    // ----- close / cancel -----

    /** Closes the channel (cancel also drops the buffered elements); false if already closed. */
    public final boolean closeWith(Throwable cause, boolean cancel) {
        synchronized (this) {
            if (closeCause != null) {
                if (cancel) {
                    cancelled = true;
                }
                return false;
            }
            closeCause = cause != null ? cause : ChannelConstants.NO_CLOSE_CAUSE;
            if (cancel) {
                cancelled = true;
            }
        }
        // Receivers waiting in cells no sender will reach are resumed with the close.
        long senders = sendersCounter;
        long receivers = receiversCounter;
        ChunkSegment segment = firstLiveSegment();
        for (long index = Math.max(0, segment.id * ChannelConstants.SEGMENT_SIZE); index < receivers; index++) {
            long id = index / ChannelConstants.SEGMENT_SIZE;
            int i = (int) (index % ChannelConstants.SEGMENT_SIZE);
            ChunkSegment current = segment.id != id ? findSegment(id, segment) : segment;
            if (current == null) {
                continue;
            }
            segment = current;
            while (true) {
                Object state = current.getItem(i);
                if (index >= senders && isWaiter(state)) {
                    if (current.compareAndSetItem(i, state, ChannelConstants.CHANNEL_CLOSED)) {
                        resumeReceiverOnClosed(state);
                        break;
                    }
                    continue;
                }
                if (state == null && index >= senders) {
                    if (!current.compareAndSetItem(i, null, ChannelConstants.CHANNEL_CLOSED)) {
                        continue;
                    }
                }
                break;
            }
        }
        return true;
    }

    private ChunkSegment firstLiveSegment() {
        return (ChunkSegment) receiveSegment;
    }

    public final boolean close(Throwable cause) {
        return closeWith(cause, false);
    }

    public final void cancel(CancellationException cause) {
        closeWith(cause != null ? cause : new CancellationException("Channel was cancelled"), true);
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{capacity=" + capacity + ", senders=" + sendersCounter
                + ", receivers=" + receiversCounter + (closeCause != null ? ", closed" : "") + "}";
    }
}
