// Stand-in for kotlin.enums.EnumEntries (EnumEntriesList): the read-only list of an enum's
// constants in declaration order (Enum.entries).
package unnamed;

import java.io.Serializable;

public final class EntryList extends BaseList implements TrackedList, java.util.RandomAccess, Serializable {
    private final Enum<?>[] entries;

    public EntryList(Enum<?>[] entries) {
        this.entries = entries;
    }

    @Override
    public int size() {
        return this.entries.length;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.entries.length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.entries.length);
        }
        return this.entries[index];
    }

    @Override
    public boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum<?> e = (Enum<?>) element;
        int ordinal = e.ordinal();
        return ordinal < this.entries.length && this.entries[ordinal] == e;
    }

    @Override
    public int indexOf(Object element) {
        return contains(element) ? ((Enum<?>) element).ordinal() : -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        return indexOf(element);
    }
}
