// Stand-in for kotlinx.coroutines.channels.BufferedChannel under the member names of the actor code
// (DataStore's SimpleActor): RECEIVERS / RECEIVE_SEGMENT are the receive counter and segment
// updaters; isReceiveClosed = isClosedForReceive. The implementation is Channel.
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class MessageChannel extends BufferedChannel {
    public static final AtomicLongFieldUpdater<Channel> RECEIVERS = RECEIVERS_UPDATER;
    public static final AtomicReferenceFieldUpdater<Channel, Object> RECEIVE_SEGMENT = RECEIVE_SEGMENT_UPDATER;

    public MessageChannel(int capacity) {
        super(capacity);
    }

    public final boolean isReceiveClosed() {
        return isClosedForReceive();
    }
}
