// Stand-in for androidx.arch.core.internal.SafeIterableMap.Entry: one entry of
// the linked chain WeakEntryIterable walks (key, value, next, previous).
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * One link of a doubly linked chain; two entries are equal when their keys and values are equal
 * (null-safe), and setValue always throws, so entries are changed only through their public
 * fields.
 */
public final class SafeIterableMapEntry implements Map.Entry<Object, Object> {
    public final Object key;
    public Object value;
    public SafeIterableMapEntry next;
    public SafeIterableMapEntry previous;

    public SafeIterableMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("these entries are read-only");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SafeIterableMapEntry)) {
            return false;
        }
        SafeIterableMapEntry other = (SafeIterableMapEntry) o;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
