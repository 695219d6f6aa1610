// Stand-in for the iterator of a combined sequence (kotlin `sequence + other`): the elements of
// the LazyIterable's source, then those of its extra.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CombinedIterator implements Iterator<Object>, IteratorMarker {
    private Iterator<?> current;
    private Object pendingSecond;

    public CombinedIterator(LazyIterable sequence) {
        this.current = SequenceUtils.asSequence(sequence.source).iterator();
        this.pendingSecond = sequence.extra;
    }

    @Override
    public boolean hasNext() {
        while (!this.current.hasNext()) {
            if (this.pendingSecond == null) {
                return false;
            }
            this.current = SequenceUtils.asSequence(this.pendingSecond).iterator();
            this.pendingSecond = null;
        }
        return true;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.current.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
