/*
 * Raw iterator that starts at a given list index and reads the list live on each call.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Walks a list from index on. */
public final class OrderIterator implements Iterator {
    /**
     * Next index to return, advanced after each read. With index 2 over a 4-element list, next()
     * yields elements 2 and 3.
     */
    private int index;
    private final List list;

    public OrderIterator(int index, List list) {
        this.index = index;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
