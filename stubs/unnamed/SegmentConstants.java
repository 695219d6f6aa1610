// Stand-in for kotlinx.coroutines.channels.BufferedChannelKt (internal symbols) under the names the
// segment/iterator code uses; every value is the ChannelConstants object of the same meaning.
package unnamed;

public final class SegmentConstants {
    public static final int SEGMENT_SIZE = ChannelConstants.SEGMENT_SIZE;
    /** SEGMENT_SIZE as a long. */
    public static final long b = ChannelConstants.SEGMENT_SIZE;

    /** Iterator: no element read yet. */
    public static final Symbol EMPTY = ChannelConstants.NO_RECEIVE_RESULT;
    /** Iterator / cell: the channel is closed. */
    public static final Symbol CLOSED = ChannelConstants.CHANNEL_CLOSED;

    /** updateCellReceive results: the waiter was stored (SUSPEND), the cell is lost (FAILED),
     *  nothing yet and no waiter given (SUSPEND_NO_WAITER). */
    public static final Symbol RETRY = ChannelConstants.SUSPEND;
    public static final Symbol SKIP = ChannelConstants.FAILED;
    public static final Symbol SUSPENDED = ChannelConstants.SUSPEND_NO_WAITER;

    /** Cell states of an interrupted sender (RECEIVER_DONE) or receiver (SENDER_DONE). */
    public static final Symbol RECEIVER_DONE = ChannelConstants.INTERRUPTED_SEND;
    public static final Symbol SENDER_DONE = ChannelConstants.INTERRUPTED_RCV;
    /** Cell states while a waiter is being resumed. */
    public static final Symbol RECEIVER_INTERRUPTED = ChannelConstants.RESUMING_BY_RCV;
    public static final Symbol SENDER_INTERRUPTED = ChannelConstants.RESUMING_BY_EB;
    /** Final cell states. */
    public static final Symbol STATE_POISONED = ChannelConstants.DONE_RCV;
    public static final Symbol STATE_EMPTY = ChannelConstants.BUFFERED;
    public static final Symbol STATE_BROKEN = ChannelConstants.CHANNEL_CLOSED;
}
