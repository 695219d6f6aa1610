// Stand-in for androidx.arch.core.internal.SafeIterableMap's list iterators: walks
// the chain from start to expectedEnd, ascending (kind 0, via next) or descending (kind 1, via
// previous).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Hands out entries from start and stops after expectedEnd, or after the first entry when
 * expectedEnd is null; kind picks next or previous links.
 */
public final class SafeIterableMapIterator implements Iterator<Object> {
    public SafeIterableMapEntry expectedEnd;
    public SafeIterableMapEntry nextEntry;
    public final int kind;

    public SafeIterableMapIterator(SafeIterableMapEntry start, SafeIterableMapEntry expectedEnd, int kind) {
        this.expectedEnd = expectedEnd;
        this.nextEntry = start;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return nextEntry != null;
    }

    @Override
    public Object next() {
        SafeIterableMapEntry result = nextEntry;
        if (result == null) {
            throw new NoSuchElementException();
        }
        nextEntry = (result == expectedEnd || expectedEnd == null) ? null : forward(result);
        return result;
    }

    private SafeIterableMapEntry forward(SafeIterableMapEntry entry) {
        return kind == 0 ? entry.next : entry.previous;
    }
}
