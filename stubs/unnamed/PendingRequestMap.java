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
}
