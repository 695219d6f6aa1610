// Stand-in for androidx.arch.core.internal.SafeIterableMap's list iterators (obfuscated md0): walks
// the chain from start to expectedEnd, ascending (kind 0, via next) or descending (kind 1, via
// previous).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class md0 implements Iterator<Object> {
    public nd0 expectedEnd;
    public nd0 nextEntry;
    public final int kind;

    public md0(nd0 start, nd0 expectedEnd, int kind) {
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
        nd0 result = nextEntry;
        if (result == null) {
            throw new NoSuchElementException();
        }
        nextEntry = (result == expectedEnd || expectedEnd == null) ? null : forward(result);
        return result;
    }

    private nd0 forward(nd0 entry) {
        return kind == 0 ? entry.next : entry.previous;
    }
}
