// Stand-in for protobuf-lite's SmallSortedMap.EntrySet and DescendingEntrySet: the live entry set
// of a SmallSortedMap. Kind 1 iterates in ascending key order (array part, then overflow);
// kind 0 in descending order (descending overflow, then the array part backwards).
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap map;
    public final int kind;

    public EntrySetView(SmallSortedMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return kind == 0 ? new DescendingIterator() : new AscendingIterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object existing = map.get(entry.getKey());
        Object value = entry.getValue();
        return existing == value || (existing != null && existing.equals(value));
    }

    @Override
    public boolean add(Object o) {
        Map.Entry entry = (Map.Entry) o;
        if (contains(entry)) {
            return false;
        }
        map.put(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        if (contains(entry)) {
            map.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        map.clear();
    }

    private final class AscendingIterator implements Iterator {
        private int pos = -1;
        private boolean nextCalledBeforeRemove;
        private Iterator lazyOverflowIterator;

        private Iterator overflowIterator() {
            if (lazyOverflowIterator == null) {
                lazyOverflowIterator = map.overflowEntries.entrySet().iterator();
            }
            return lazyOverflowIterator;
        }

        @Override
        public boolean hasNext() {
            return pos + 1 < map.entryList.size()
                    || (!map.overflowEntries.isEmpty() && overflowIterator().hasNext());
        }

        @Override
        public Object next() {
            nextCalledBeforeRemove = true;
            if (++pos < map.entryList.size()) {
                return map.entryList.get(pos);
            }
            return overflowIterator().next();
        }

        @Override
        public void remove() {
            if (!nextCalledBeforeRemove) {
                throw new IllegalStateException("remove() was called before next()");
            }
            nextCalledBeforeRemove = false;
            map.checkMutable();
            if (pos < map.entryList.size()) {
                map.removeArrayEntryAt(pos--);
            } else {
                overflowIterator().remove();
            }
        }
    }

    private final class DescendingIterator implements Iterator {
        private int pos = map.entryList.size();
        private Iterator lazyOverflowIterator;

        private Iterator overflowIterator() {
            if (lazyOverflowIterator == null) {
                lazyOverflowIterator = map.descendingOverflowEntries.entrySet().iterator();
            }
            return lazyOverflowIterator;
        }

        @Override
        public boolean hasNext() {
            return (pos > 0 && pos <= map.entryList.size()) || overflowIterator().hasNext();
        }

        @Override
        public Object next() {
            if (overflowIterator().hasNext()) {
                return overflowIterator().next();
            }
            // Once the array part is used up, this stub throws NoSuchElementException; protobuf's
            // descending iterator makes no such check and fails on the index instead.
            if (pos <= 0) {
                throw new NoSuchElementException();
            }
            return map.entryList.get(--pos);
        }
    }
}
