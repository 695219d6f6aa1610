// Stand-in for protobuf-lite's SmallSortedMap.Entry: an entry of the sorted array part of a
// SmallSortedMap, ordered by key; setValue is refused once the map is immutable.
package unnamed;

import java.util.Map;

public final class SmallSortedMapEntry implements Map.Entry, Comparable<SmallSortedMapEntry> {
    public final SmallSortedMap map;
    public final Comparable key;
    public Object value;

    public SmallSortedMapEntry(SmallSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Comparable getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        map.checkMutable();
        Object oldValue = value;
        value = newValue;
        return oldValue;
    }

    @Override
    public int compareTo(SmallSortedMapEntry other) {
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        return equal(key, other.getKey()) && equal(value, other.getValue());
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
