// Stand-in for kotlinx.coroutines.Waiter: a waiter that can be stored in a segment cell; when it is
// cancelled the cell is cleaned through onCancellation.
package unnamed;

public interface ChannelWaiter {
    /** Called once the waiter sits in cell index of segment. */
    void onCancellation(ConcurrentLinkedListNode segment, int index);
}
