// Stand-in for androidx.collection.LruCache as FontRequestWorker uses it: a synchronized
// least-recently-used map of typefaces holding at most maxSize entries.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TypefaceCache {
    public final int maxSize;
    private final LinkedHashMap<Object, Object> map;

    public TypefaceCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<Object, Object>(0, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > TypefaceCache.this.maxSize;
            }
        };
    }

    public synchronized Object get(Object key) {
        key.getClass();
        return this.map.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        key.getClass();
        value.getClass();
        return this.map.put(key, value);
    }
}
