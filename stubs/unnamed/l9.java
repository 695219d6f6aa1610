// Stand-in for kotlinx.coroutines.channels.BufferedChannel (obfuscated name): Channel under the
// member names of its callers:
//   v() = isClosedForReceive, m() = getCloseCause, q() = getSendersCount, r(e) = trySend,
//   l(id, segment) = findSegment, F(segment, index, r, waiter) = updateCellReceive,
//   A(channel, frame) = receiveCatching with a ContinuationWrapper frame.
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;

public class l9 extends Channel {
    public static final AtomicReferenceFieldUpdater<Channel, Object> receiveSegmentUpdater = RECEIVE_SEGMENT_UPDATER;
    public static final AtomicLongFieldUpdater<Channel> receiversCounterUpdater = RECEIVERS_UPDATER;

    public l9(int capacity) {
        super(capacity);
    }

    public final boolean v() {
        return isClosedForReceive();
    }

    public final Throwable m() {
        return getCloseCause();
    }

    public final long q() {
        return getSendersCount();
    }

    public final Object r(Object element) {
        return trySend(element);
    }

    public final ChunkSegment l(long id, ChunkSegment start) {
        return findSegment(id, start);
    }

    public final Object F(ChunkSegment segment, int index, long r, Object waiter) {
        return updateCellReceive(segment, index, r, waiter);
    }

    /**
     * receiveCatching: the element, or a Closed when closed; COROUTINE_SUSPENDED when it has to wait.
     * A ContinuationWrapper frame resumed after a suspension (sign bit of label set) gets its
     * stored result back.
     */
    public static Object A(l9 channel, Continuation continuation) {
        if (continuation instanceof ContinuationWrapper) {
            ContinuationWrapper frame = (ContinuationWrapper) continuation;
            if ((frame.label & Integer.MIN_VALUE) != 0) {
                frame.label -= Integer.MIN_VALUE;
                if (frame.label == 1) {
                    frame.label = 0;
                    Object result = frame.result;
                    if (result instanceof kotlin.Result.Failure) {
                        throw PreferenceErrorHandler.sneakyThrow(((kotlin.Result.Failure) result).exception);
                    }
                    return result;
                }
            }
            frame.label = 1;
            Object result = channel.receiveCatching(frame);
            if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                frame.label = 0;
            }
            return result;
        }
        return channel.receiveCatching(continuation);
    }
}
