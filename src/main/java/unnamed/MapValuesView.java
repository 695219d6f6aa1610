/*
 * Live collection view over a map's values: reads go to the map, removals change the map, and
 * additions are refused. Each mutating path calls the map's checkIsMutable first, so a map that is
 * locked against change rejects the removal through its own check.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection implements Collection, MutableCollectionMarker {
    public final MapImpl map;

    public MapValuesView(MapImpl map) {
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        // The null check runs before the throw, so a null argument gives NullPointerException
        // instead of UnsupportedOperationException.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        MapImpl map = this.map;
        map.getClass();
        // Iteration uses a MapValuesIterator built with 2; the inherited removeAll and retainAll
        // remove elements through this iterator.
        return new MapValuesIterator(map, 2);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object element) {
        MapImpl map = this.map;
        map.checkIsMutable();
        // Removes only the entry at the index indexOf finds; an element absent from the map
        // returns false and changes nothing.
        int indexOf = map.indexOf(element);
        if (indexOf < 0) {
            return false;
        }
        map.removeAt(indexOf);
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Reads the map's size field directly, one value per entry.
        return this.map.size;
    }
}
