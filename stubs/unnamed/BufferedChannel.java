// Stand-in for kotlinx.coroutines.channels.BufferedChannel: Channel with the receive counter and
// segment updaters under their callers' names, and receiveCatching for a ContinuationWrapper frame.
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;

public class BufferedChannel extends Channel {
    public static final AtomicReferenceFieldUpdater<Channel, Object> receiveSegmentUpdater = RECEIVE_SEGMENT_UPDATER;
    public static final AtomicLongFieldUpdater<Channel> receiversCounterUpdater = RECEIVERS_UPDATER;

    public BufferedChannel(int capacity) {
        super(capacity);
    }

    /**
     * receiveCatching: the element, or a Closed when closed; COROUTINE_SUSPENDED when it has to wait.
     * A ContinuationWrapper frame resumed after a suspension (sign bit of label set) gets its
     * stored result back.
     */
    public static Object receiveCatching(BufferedChannel channel, Continuation continuation) {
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
