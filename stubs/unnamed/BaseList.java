// Stand-in for kotlin.collections.AbstractList: a read-only list whose iterators are
// BaseListIterators.
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;

@SuppressWarnings("rawtypes")
public abstract class BaseList extends AbstractList implements IteratorMarker {

    @Override
    public Iterator iterator() {
        return new BaseListIterator(this, 0);
    }

    @Override
    public ListIterator listIterator() {
        return new BaseListIterator(this, 0);
    }

    @Override
    public ListIterator listIterator(int index) {
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size());
        }
        return new BaseListIterator(this, index);
    }
}
