// Stand-in for kotlinx.coroutines.channels.BufferedChannelKt (internal constants): segment size and
// the cell states / results of the buffered channel (Channel). Names follow kotlinx.
package unnamed;

public final class ChannelConstants {
    public static final int SEGMENT_SIZE = 32;

    // Results of updateCellReceive / updateCellSend.
    public static final k7 SUSPEND = new Symbol("SUSPEND");
    public static final k7 SUSPEND_NO_WAITER = new Symbol("SUSPEND_NO_WAITER");
    public static final k7 FAILED = new Symbol("FAILED");

    // Cell states.
    public static final k7 BUFFERED = new Symbol("BUFFERED");
    public static final k7 IN_BUFFER = new Symbol("SHOULD_BUFFER");
    public static final k7 RESUMING_BY_RCV = new Symbol("S_RESUMING_BY_RCV");
    public static final k7 RESUMING_BY_EB = new Symbol("RESUMING_BY_EB");
    public static final k7 POISONED = new Symbol("POISONED");
    public static final k7 DONE_RCV = new Symbol("DONE_RCV");
    public static final k7 INTERRUPTED_SEND = new Symbol("INTERRUPTED_SEND");
    public static final k7 INTERRUPTED_RCV = new Symbol("INTERRUPTED_RCV");
    public static final k7 CHANNEL_CLOSED = new Symbol("CHANNEL_CLOSED");

    // Iterator / receive results.
    public static final k7 NO_RECEIVE_RESULT = new Symbol("NO_RECEIVE_RESULT");
    public static final k7 NO_CLOSE_CAUSE = new Symbol("NO_CLOSE_CAUSE");
}
