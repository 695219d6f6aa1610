// Stand-in for androidx.collection.ArraySet<WeakReference<AppCompatDelegate>> (AppCompatDelegate's
// set of live delegates): an ordered set of weak references, read with WeakRefIterator.
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class LocaleStore {
    public final ArrayList<WeakReference<?>> items = new ArrayList<>();

    public synchronized boolean add(WeakReference<?> ref) {
        if (this.items.contains(ref)) {
            return false;
        }
        return this.items.add(ref);
    }

    public synchronized int size() {
        return this.items.size();
    }

    public synchronized WeakReference<?> get(int index) {
        return this.items.get(index);
    }

    public synchronized boolean remove(Object ref) {
        return this.items.remove(ref);
    }
}
