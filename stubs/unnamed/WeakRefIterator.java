// Stand-in for the iterator of androidx.collection.ArraySet over AppCompatDelegate's live
// delegates (LocaleStore): walks the weak references in order; remove() drops the last one
// returned.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class WeakRefIterator implements Iterator<Object> {
    public final LocaleStore store;
    public int index;
    public boolean canRemove;

    public WeakRefIterator(LocaleStore store) {
        this.store = store;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.store.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.canRemove = true;
        return this.store.get(this.index++);
    }

    @Override
    public void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        this.index--;
        this.store.remove(this.store.get(this.index));
        this.canRemove = false;
    }
}
