// Stand-in for kotlinx.coroutines.channels.ChannelSegment: the segment type of the buffered channel
// (ChunkSegment is the concrete one).
package unnamed;

public abstract class ChannelSegment extends ConcurrentLinkedListNode {
    public ChannelSegment(long id, ChannelSegment prev, int pointers) {
        super(id, prev, pointers);
    }
}
