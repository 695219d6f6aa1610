// Stand-in for the iterators of kotlin.collections.builders.MapBuilder (EntriesItr, KeysItr,
// ValuesItr): kind 0 yields entries, 1 keys, 2 values, in insertion order; remove() removes the
// last returned entry from the map.
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapValuesIterator implements Iterator<Object>, MutableCollectionMarker {
    public final MapImpl map;
    public final int kind;
    public int index;
    public int lastIndex = -1;

    public MapValuesIterator(MapImpl map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.lastIndex = this.index++;
        Object key = this.map.keysArray[this.lastIndex];
        Object value = this.map.valuesArray[this.lastIndex];
        switch (this.kind) {
            case 0:
                // Unlike MapBuilder's entries, which write through, this SimpleEntry is a copy:
                // setValue on it leaves the map unchanged.
                return new AbstractMap.SimpleEntry<>(key, value);
            case 1:
                return key;
            default:
                return value;
        }
    }

    @Override
    public void remove() {
        if (this.lastIndex == -1) {
            throw new IllegalStateException("remove() comes after next()");
        }
        this.map.removeAt(this.lastIndex);
        this.index = this.lastIndex;
        this.lastIndex = -1;
    }
}
