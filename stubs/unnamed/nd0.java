// Stand-in for androidx.arch.core.internal.SafeIterableMap.Entry (obfuscated nd0): one entry of
// the linked chain WeakEntryIterable walks (key, value, next, previous).
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class nd0 implements Map.Entry<Object, Object> {
    public final Object key;
    public Object value;
    public nd0 next;
    public nd0 previous;

    public nd0(Object key, Object value) {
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
        if (!(o instanceof nd0)) {
            return false;
        }
        nd0 other = (nd0) o;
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
