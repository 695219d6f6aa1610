// Stand-in for kotlin.collections.ArrayAsCollection: a read-only collection over an array (used to
// copy the array into a list); isVarargs tells that the array is a fresh varargs one.
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class ArrayCollectionView extends AbstractCollection<Object> {
    public final Object[] values;
    public final boolean isVarargs;

    public ArrayCollectionView(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public int size() {
        return this.values.length;
    }

    @Override
    public boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override
    public boolean contains(Object element) {
        for (Object value : this.values) {
            if (java.util.Objects.equals(value, element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<Object> iterator() {
        return new ArrayIterator(this.values);
    }

    @Override
    public Object[] toArray() {
        // A varargs array of exactly Object[] can be handed over; any other is copied.
        if (this.isVarargs && this.values.getClass() == Object[].class) {
            return this.values;
        }
        return Arrays.copyOf(this.values, this.values.length, Object[].class);
    }
}
