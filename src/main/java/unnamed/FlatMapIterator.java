/*
 * Iterates in one of two modes fixed by the constructor. Mode 0 maps each element of a
 * FlatMapSource's iterable through its transform, one to one. Mode 1 walks a tree depth-first in
 * pre-order. Each element is returned, and IteratorSelector then yields its children. A stack of
 * suspended parent iterators, kept in source, lets the walk resume after a subtree ends. Removal
 * is not supported.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatMapIterator implements Iterator, IteratorMarker {
    /**
     * 0 for mapping, 1 for tree walking; next() casts source according to this value.
     */
    public final int mode;
    public final Object source;
    public Iterator current;

    public FlatMapIterator(FlatMapSource flatMapSource) {
        this.mode = 0;
        this.source = flatMapSource;
        this.current = flatMapSource.iterable.iterator();
    }

    public FlatMapIterator(BaseIterator it) {
        this.mode = 1;
        this.source = new ArrayList<>();
        this.current = it;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                return ((FlatMapSource) this.source).transform.apply2(this.current.next());
            default:
                Object next = this.current.next();
                ArrayList arrayList = (ArrayList) this.source;
                // Descending into a non-empty child pushes the current iterator, so its remaining
                // siblings are visited later. Example: the root yields A, with children [B], then
                // C; the order is A, B, C.
                Iterator it = (Iterator) IteratorSelector.SELECTOR.apply2(next);
                if (it != null && it.hasNext()) {
                    arrayList.add(this.current);
                    this.current = it;
                } else {
                    // Climb back to the nearest parent iterator that still has elements.
                    while (!this.current.hasNext() && !arrayList.isEmpty()) {
                        this.current = (Iterator) CollectionHelpers.last(arrayList);
                        if (arrayList.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        arrayList.remove(arrayList.size() - 1);
                    }
                }
                // The element is returned only after the stack is adjusted, so current.hasNext()
                // already reflects whether anything follows.
                return next;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
