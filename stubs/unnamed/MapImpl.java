// Stand-in for kotlin.collections.builders.MapBuilder: an insertion-ordered map kept in parallel
// key/value arrays (size is the live entry count); every change on a frozen (read-only) map throws.
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Unlike kotlin's MapBuilder, which hashes keys and leaves gaps on removal to compact later, this
 * stub finds keys and values by linear scans with Objects.equals and shifts later entries down at
 * once.
 */
public final class MapImpl extends AbstractMap<Object, Object> implements java.io.Serializable {
    public Object[] keysArray;
    public Object[] valuesArray;
    public int size;
    public boolean isReadOnly;

    public void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** The index of the first entry whose value equals value, or -1. */
    public int indexOf(Object value) {
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.valuesArray[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.keysArray[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Removes the entry at index, keeping the order of the others. */
    public void removeAt(int index) {
        checkIsMutable();
        int tail = this.size - index - 1;
        System.arraycopy(this.keysArray, index + 1, this.keysArray, index, tail);
        System.arraycopy(this.valuesArray, index + 1, this.valuesArray, index, tail);
        this.size--;
        this.keysArray[this.size] = null;
        this.valuesArray[this.size] = null;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public boolean containsValue(Object value) {
        return indexOf(value) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : this.valuesArray[index];
    }

    @Override
    public Object put(Object key, Object value) {
        checkIsMutable();
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = this.valuesArray[index];
            this.valuesArray[index] = value;
            return old;
        }
        if (this.size == this.keysArray.length) {
            this.keysArray = Arrays.copyOf(this.keysArray, this.size * 2);
            this.valuesArray = Arrays.copyOf(this.valuesArray, this.size * 2);
        }
        this.keysArray[this.size] = key;
        this.valuesArray[this.size] = value;
        this.size++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        checkIsMutable();
        int index = indexOfKey(key);
        if (index < 0) {
            return null;
        }
        Object old = this.valuesArray[index];
        removeAt(index);
        return old;
    }

    @Override
    public void clear() {
        checkIsMutable();
        Arrays.fill(this.keysArray, 0, this.size, null);
        Arrays.fill(this.valuesArray, 0, this.size, null);
        this.size = 0;
    }

    @Override
    public java.util.Collection<Object> values() {
        return new MapValuesView(this);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                return (Iterator) new MapValuesIterator(MapImpl.this, 0);
            }

            @Override
            public int size() {
                return MapImpl.this.size;
            }
        };
    }
}
