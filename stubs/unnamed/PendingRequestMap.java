// Stand-in for androidx.collection.SimpleArrayMap as FontRequestWorker uses it: the callbacks
// waiting on an in-flight font request, by request key (callers synchronize on
// FontRequestWorker.LOCK).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class PendingRequestMap {
    private final HashMap<String, ArrayList<Object>> map;

    public PendingRequestMap(int capacity) {
        this.map = new HashMap<>(Math.max(capacity, 0));
    }

    public ArrayList<Object> get(String key) {
        return this.map.get(key);
    }

    public ArrayList<Object> put(String key, ArrayList<Object> callbacks) {
        return this.map.put(key, callbacks);
    }

    public ArrayList<Object> remove(String key) {
        return this.map.remove(key);
    }
}
