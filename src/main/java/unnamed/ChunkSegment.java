/*
 * A channel segment whose cells each use two adjacent slots of an AtomicReferenceArray: slot 2n
 * holds the taken item and slot 2n+1 the cell state. processElements resolves one cell. A waiter
 * in the state slot is swapped for a done marker with compareAndSetItem and the taken slot is
 * cleared. Then onSlotTaken may advance the channel's receiver before cleanPrev runs.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChunkSegment extends Segment {
    public final Channel channel;
    public final AtomicReferenceArray slots;

    public ChunkSegment(long id, ChunkSegment prev, Channel channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
        // Two slots per cell, so the array is twice the segment size.
        this.slots = new AtomicReferenceArray<>(SegmentConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int getSegmentSize() {
        return SegmentConstants.SEGMENT_SIZE;
    }

    @Override
    public final void processElements(int index, CoroutineContext parent) {
        int segmentSize = SegmentConstants.SEGMENT_SIZE;
        // Indices in the upper half refer to the same slot as the lower half.
        boolean upperHalf = index >= segmentSize;
        if (upperHalf) {
            // Example: index segmentSize + 3 maps to cell 3, whose taken slot is 6 and state slot
            // is 7.
            index -= segmentSize;
        }
        int takenIndex = index * 2;
        this.slots.get(takenIndex);
        while (true) {
            Object elem = getItem(index);
            boolean isWaiter = elem instanceof ChannelWaiter;
            Channel channel = this.channel;
            if (!isWaiter && !(elem instanceof InterruptedWaiter)) {
                if (elem != SegmentConstants.RECEIVER_DONE && elem != SegmentConstants.SENDER_DONE) {
                    if (elem == SegmentConstants.RECEIVER_INTERRUPTED || elem == SegmentConstants.SENDER_INTERRUPTED) {
                        // An interrupted marker sends the loop back to re-read the state until it
                        // changes.
                        continue;
                    }
                    if (elem != SegmentConstants.STATE_POISONED && elem != SegmentConstants.STATE_EMPTY
                            && elem != SegmentConstants.STATE_BROKEN) {
                        // Any state other than the listed markers and waiters is reported as
                        // unexpected.
                        AsyncCoroutine.failWith(elem, "unexpected state: ");
                        return;
                    }
                } else {
                    setTakenItem(index, null);
                    if (upperHalf) {
                        channel.getClass();
                        return;
                    }
                }
            } else {
                // The upper half marks the cell RECEIVER_DONE and the lower half SENDER_DONE; a
                // lost race re-reads the state.
                if (!compareAndSetItem(index, elem,
                        upperHalf ? SegmentConstants.RECEIVER_DONE : SegmentConstants.SENDER_DONE)) {
                    continue;
                }
                setTakenItem(index, null);
                // Only the lower half notifies the channel.
                onSlotTaken(index, !upperHalf);
                if (upperHalf) {
                    channel.getClass();
                }
            }
            return;
        }
    }

    public final boolean compareAndSetItem(int n, Object expected, Object update) {
        int index = n * 2 + 1;
        AtomicReferenceArray slots;
        do {
            slots = this.slots;
            if (slots.compareAndSet(index, expected, update)) {
                return true;
            }
        } while (slots.get(index) == expected);
        return false;
    }

    public final Object getItem(int n) {
        return this.slots.get(n * 2 + 1);
    }

    public final void onSlotTaken(int n, boolean notifyChannel) {
        if (notifyChannel) {
            Channel channel = this.channel;
            channel.getClass();
            long segmentSize = SegmentConstants.SEGMENT_SIZE;
            // This is the cell's global position: segment id 2 and cell 5 give 2 * SEGMENT_SIZE +
            // 5.
            channel.advanceReceiver(this.id * segmentSize + n);
        }
        cleanPrev();
    }

    public final void setTakenItem(int n, Object object) {
        this.slots.set(n * 2, object);
    }

    public final void setItem(int n, Object object) {
        this.slots.set(n * 2 + 1, object);
    }
}
