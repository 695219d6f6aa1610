// Stand-in for the iterator of kotlin.sequences.FilteringSequence: looks ahead for the next element
// whose predicate result equals the sequence's expected value.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredIterator implements Iterator<Object>, IteratorMarker {
    public final FilterSequence sequence;
    public final Iterator<?> source;
    /** -1: not looked ahead yet, 0: no more elements, 1: nextItem is ready. */
    public int nextState = -1;
    public Object nextItem;

    public FilteredIterator(FilterSequence sequence) {
        this.sequence = sequence;
        this.source = sequence.source.iterator();
    }

    private void calcNext() {
        while (this.source.hasNext()) {
            Object item = this.source.next();
            if (((Boolean) this.sequence.predicate.apply2(item)).booleanValue() == this.sequence.expected) {
                this.nextItem = item;
                this.nextState = 1;
                return;
            }
        }
        this.nextState = 0;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState == -1) {
            calcNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextItem;
        this.nextItem = null;
        this.nextState = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
