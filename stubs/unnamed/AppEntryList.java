// Stand-in for kotlin.collections.builders.ListBuilder: a list filled by add and then frozen by
// build(), after which any change throws.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppEntryList extends AbstractList implements RandomAccess, java.io.Serializable {
    private final ArrayList<Object> backing;
    private boolean isReadOnly;

    public AppEntryList() {
        this.backing = new ArrayList<>();
    }

    /** Freezes the list and returns it (the empty list when nothing was added). */
    public java.util.List<Object> build() {
        checkIsMutable();
        this.isReadOnly = true;
        return this.backing.isEmpty() ? (java.util.List) EmptyLists.INSTANCE : this;
    }

    private void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int size() {
        return this.backing.size();
    }

    @Override
    public Object get(int index) {
        return this.backing.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        checkIsMutable();
        return this.backing.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        checkIsMutable();
        this.modCount++;
        this.backing.add(index, element);
    }

    @Override
    public Object remove(int index) {
        checkIsMutable();
        this.modCount++;
        return this.backing.remove(index);
    }
}
