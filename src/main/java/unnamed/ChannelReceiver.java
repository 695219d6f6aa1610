/*
 * Takes elements from a BufferedChannel one cell at a time. receive claims the next index from the
 * channel's shared receive counter, maps it to a segment and a cell, and acts on what
 * updateCellReceive returns: an element, SKIP, SUSPENDED or RETRY. An element is kept in state and
 * true is returned. A closed channel sets state to CLOSED and either returns false or throws the
 * close cause. When receive has to wait, it registers this object as the cell's waiter through a
 * cancellable continuation, and onCancellation passes that cell to the continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Iterator-style receiver on a BufferedChannel. receive() tells whether an element is available and
 * keeps it in state, which is EMPTY before any element and CLOSED after close.
 */
public final class ChannelReceiver implements ChannelWaiter {
    /**
     * Non-null only while this receiver is registered as a waiter. It is set back to null once the
     * wait ends with an element or with the channel closing.
     */
    public CancellableContinuationImpl continuation;
    public final BufferedChannel channel;
    public Object state;

    public ChannelReceiver(BufferedChannel channel) {
        this.channel = channel;
        this.state = SegmentConstants.EMPTY;
    }

    @Override
    public final void onCancellation(ConcurrentLinkedListNode segment, int index) {
        CancellableContinuationImpl cont = continuation;
        if (cont != null) {
            cont.invokeOnCancel(segment, index);
        }
    }

    /**
     * The result is Boolean.TRUE or Boolean.FALSE when an answer is ready at once. Otherwise it is
     * whatever cancellable.getResult() returns after registering as a waiter.
     */
    public final Object receive(SuspendContinuation continuation) {
        try {
            Object currentState = state;
            // An element was already taken from the channel and is waiting to be read.
            if (currentState != SegmentConstants.EMPTY && currentState != SegmentConstants.CLOSED) {
                return true;
            }
            BufferedChannel channel = this.channel;
            // The search starts from the channel's current receive segment and walks forward from
            // there.
            ChunkSegment segment = (ChunkSegment) BufferedChannel.receiveSegmentUpdater.get(channel);
            while (true) {
                if (channel.isClosedForReceive()) {
                    state = SegmentConstants.CLOSED;
                    Throwable closeCause = channel.getCloseCause();
                    if (closeCause != null) {
                        int mode = ExceptionHandling.STACK_TRACE_RECOVERY;
                        throw closeCause;
                    }
                    return false;
                }
                // getAndIncrement gives each attempt its own index, even with several receivers at
                // once. The index is used up whether or not its cell holds an element.
                long receiveIndex = BufferedChannel.receiversCounterUpdater.getAndIncrement(channel);
                long segmentSize = SegmentConstants.b;
                // For example, with a segment size of 32, index 70 maps to segment 2 and cell 6.
                long segmentId = receiveIndex / segmentSize;
                int cellIndex = (int) (receiveIndex % segmentSize);
                ChunkSegment current;
                if (segment.id != segmentId) {
                    // When findSegment returns null, the loop starts over, checks for close again
                    // and takes a fresh index. The old segment reference is kept as the start
                    // point.
                    current = channel.findSegment(segmentId, segment);
                    if (current == null) {
                        continue;
                    }
                } else {
                    current = segment;
                }
                // This first attempt passes no waiter, so a cell with no element returns SUSPENDED
                // instead of storing this receiver.
                Object cellResult = channel.updateCellReceive(current, cellIndex, receiveIndex, null);
                Symbol symbol = SegmentConstants.RETRY;
                // RETRY is not expected when no waiter is passed, so that result reaches the
                // IllegalStateException below.
                if (cellResult != symbol) {
                    Symbol symbol2 = SegmentConstants.SKIP;
                    if (cellResult == symbol2) {
                        // The cell cannot be used. The segment reference is released only when the
                        // index lies below channel.getSendersCount(), then the next index is tried.
                        if (receiveIndex < channel.getSendersCount()) {
                            current.release();
                        }
                        segment = current;
                        continue;
                    }
                    if (cellResult == SegmentConstants.SUSPENDED) {
                        // No element is ready: register this receiver as a waiter and suspend.
                        CancellableContinuationImpl cancellable = CancellableSupport.getOrCreateCancellable(IntrinsicsKt.intercepted(continuation));
                        registered:
                        {
                            try {
                                // The continuation is set before the cell can hold this receiver,
                                // so it is already in place once the cell refers to this object.
                                this.continuation = cancellable;
                                Object waiterResult = channel.updateCellReceive(current, cellIndex, receiveIndex, this);
                                // RETRY here means the receiver now sits in the cell. Cancellation
                                // of the continuation is tied to that cell and the suspension is
                                // left in place.
                                if (waiterResult == symbol) {
                                    onCancellation(current, cellIndex);
                                } else {
                                    // SKIP repeats the outer loop's walk over fresh indices, but
                                    // each attempt passes this receiver as the waiter.
                                    if (waiterResult == symbol2) {
                                        if (receiveIndex < channel.getSendersCount()) {
                                            current.release();
                                        }
                                        ChunkSegment chunkSegment = (ChunkSegment) BufferedChannel.receiveSegmentUpdater.get(channel);
                                        while (true) {
                                            // If the channel closes during the walk, the
                                            // continuation is cleared and state becomes CLOSED.
                                            // The continuation is then resumed with false, or with
                                            // a FailureResult carrying the close cause.
                                            if (channel.isClosedForReceive()) {
                                                CancellableContinuationImpl closedContinuation = this.continuation;
                                                closedContinuation.getClass();
                                                this.continuation = null;
                                                this.state = SegmentConstants.CLOSED;
                                                Throwable closeCause2 = channel.getCloseCause();
                                                if (closeCause2 == null) {
                                                    closedContinuation.resumeWith(Boolean.FALSE);
                                                    break registered;
                                                }
                                                closedContinuation.resumeWith(new FailureResult(closeCause2));
                                                break registered;
                                            }
                                            long receiveIndex2 = BufferedChannel.receiversCounterUpdater.getAndIncrement(channel);
                                            long segmentSize2 = SegmentConstants.b;
                                            long segmentId2 = receiveIndex2 / segmentSize2;
                                            int nextCellIndex = (int) (receiveIndex2 % segmentSize2);
                                            ChunkSegment nextSegment;
                                            if (chunkSegment.id != segmentId2) {
                                                nextSegment = channel.findSegment(segmentId2, chunkSegment);
                                                if (nextSegment == null) {
                                                    continue;
                                                }
                                            } else {
                                                nextSegment = chunkSegment;
                                            }
                                            Object retryResult = channel.updateCellReceive(nextSegment, nextCellIndex, receiveIndex2, this);
                                            if (retryResult == SegmentConstants.RETRY) {
                                                onCancellation(nextSegment, nextCellIndex);
                                                break registered;
                                            }
                                            if (retryResult == SegmentConstants.SKIP) {
                                                if (receiveIndex2 < channel.getSendersCount()) {
                                                    nextSegment.release();
                                                }
                                                chunkSegment = nextSegment;
                                                continue;
                                            }
                                            if (retryResult == SegmentConstants.SUSPENDED) {
                                                // With a waiter passed, SUSPENDED cannot be a valid
                                                // answer, so it is treated as an error.
                                                throw new IllegalStateException("unexpected");
                                            }
                                            // Any other result is the element itself: it is kept
                                            // in state and the continuation is cleared before
                                            // resuming with true below.
                                            nextSegment.release();
                                            this.state = retryResult;
                                            this.continuation = null;
                                            break;
                                        }
                                    } else {
                                        current.release();
                                        this.state = waiterResult;
                                        this.continuation = null;
                                    }
                                    // Reached after an element was found without a real wait, so
                                    // the continuation resumes at once with true.
                                    cancellable.resumeValue(Boolean.TRUE, null);
                                }
                            } catch (Throwable th) {
                                // If anything throws while registering, the claim on the
                                // cancellable is released before the exception propagates.
                                cancellable.releaseClaim();
                                throw th;
                            }
                        }
                        return cancellable.getResult();
                    }
                    // The element was taken on the first attempt: the segment reference is
                    // released and the element waits in state for the caller.
                    current.release();
                    this.state = cellResult;
                    return true;
                }
                throw new IllegalStateException("unreachable");
            }
        } catch (Throwable thrown) {
            // Rethrows every Throwable unchanged, including checked ones and the channel's close
            // cause, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
