// Stand-in for androidx.collection.SimpleArrayMap as ViewFlagStore uses it (holder -> FlagEntry):
// keys and values in two lists, in insertion order, looked up with equals.
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class FlagMap {
    private final ArrayList keys = new ArrayList();
    private final ArrayList values = new ArrayList();

    /**
     * Finds a key by a linear equals scan in insertion order, so valueAt indices follow insertion
     * order; SimpleArrayMap keeps its keys sorted by hash code, so its indices differ.
     */
    public final int indexOfKey(Object key) {
        for (int i = 0; i < this.keys.size(); i++) {
            if (Objects.equals(this.keys.get(i), key)) {
                return i;
            }
        }
        return -1;
    }

    public final Object get(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : this.values.get(index);
    }

    public final Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return this.values.set(index, value);
        }
        this.keys.add(key);
        this.values.add(value);
        return null;
    }

    public final Object valueAt(int index) {
        return this.values.get(index);
    }

    public final Object removeAt(int index) {
        this.keys.remove(index);
        return this.values.remove(index);
    }

    public final Object remove(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : removeAt(index);
    }
}
