// Stand-in for the iterator of kotlin.sequences.GeneratorSequence (generateSequence): the
// LazyIterable's source gives the first value (a Function0, or the value itself) and its extra maps
// each value to the next; the sequence ends at the first null.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function0;

public final class GeneratedIterator implements Iterator<Object>, IteratorMarker {
    public final LazyIterable sequence;
    public Object nextItem;
    /** -2: first value not computed, -1: next not computed, 0: done, 1: nextItem ready. */
    public int nextState = -2;

    public GeneratedIterator(LazyIterable sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        if (this.nextState == -2) {
            Object initial = this.sequence.source;
            this.nextItem = initial instanceof Function0 ? ((Function0<?>) initial).invoke() : initial;
        } else {
            this.nextItem = Transformer.call(this.sequence.extra, this.nextItem);
        }
        this.nextState = this.nextItem == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState < 0) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState < 0) {
            calcNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextItem;
        this.nextState = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
