/*
 * Yields ints from start to end inclusive, adding step each time and stopping once a value equals
 * end. Example: (1, 7, 3) gives 1, 4, 7. (5, 1, 2) gives nothing, because a positive step needs
 * start <= end.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator, MappedMarker {
    public final int step;
    public final int end;
    public boolean hasMore;
    public int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean more;
        if (step > 0) {
            more = start <= end;
        } else {
            more = start >= end;
        }
        this.hasMore = more;
        // An empty range parks next at end with hasMore false, so the first nextInt throws
        // NoSuchElementException.
        this.next = more ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int cur = this.next;
        // end is returned exactly once: reaching it clears hasMore instead of advancing.
        if (cur != this.end) {
            this.next = this.step + cur;
            return cur;
        } else if (this.hasMore) {
            this.hasMore = false;
            return cur;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
