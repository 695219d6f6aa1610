/*
 * Iterable over a linked chain of SafeIterableMapEntry nodes from head to tail, alongside a
 * modCount and a HashMap of entries. Each iterator call builds a SafeIterableMapIterator from head
 * and tail and records it as a key in the WeakHashMap iterators, so an iterator that is no longer
 * referenced drops out of that map. hashCode, toString and equals all walk the chain through
 * iterator, so each of them registers iterators of its own.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class WeakEntryIterable implements Iterable {
    public final WeakHashMap iterators = new WeakHashMap<>();
    public int modCount = 0;
    public final HashMap entries = new HashMap<>();
    public SafeIterableMapEntry head;
    public SafeIterableMapEntry tail;

    @Override
    public final int hashCode() {
        Iterator entryIterator = iterator();
        int hash = 0;
        while (((SafeIterableMapIterator) entryIterator).hasNext()) {
            // Summing entry hashes makes the result independent of order, and an empty chain gives
            // 0.
            hash += ((Map.Entry) ((SafeIterableMapIterator) entryIterator).next()).hashCode();
        }
        return hash;
    }

    @Override
    public final Iterator iterator() {
        SafeIterableMapIterator entryCursor = new SafeIterableMapIterator(this.head, this.tail, 0);
        this.iterators.put(entryCursor, Boolean.FALSE);
        return entryCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator entryIterator = iterator();
        while (true) {
            SafeIterableMapIterator entryCursor = (SafeIterableMapIterator) entryIterator;
            if (!entryCursor.hasNext()) {
                return sb.append("]").toString();
            }
            sb.append(((Map.Entry) entryCursor.next()).toString());
            // The separator is added only when another entry follows. Example: entries a and b
            // give "[a, b]", and no entries give "[]".
            if (entryCursor.hasNext()) {
                sb.append(", ");
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WeakEntryIterable)) {
            return false;
        }
        WeakEntryIterable weakEntryIterable = (WeakEntryIterable) obj;
        // A different modCount returns false before any entry is compared, even when both chains
        // hold the same entries.
        if (this.modCount != weakEntryIterable.modCount) {
            return false;
        }
        Iterator ownIterator = iterator();
        Iterator otherIterator = weakEntryIterable.iterator();
        SafeIterableMapIterator entryCursor = (SafeIterableMapIterator) ownIterator;
        while (entryCursor.hasNext()) {
            SafeIterableMapIterator entryCursor2 = (SafeIterableMapIterator) otherIterator;
            if (!entryCursor2.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) entryCursor.next();
            Object next = entryCursor2.next();
            // A null entry matches only a null entry on the other side.
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        // Equal only when both iterators ran out together, so extra entries on either side make
        // the result false.
        return (entryCursor.hasNext() || ((SafeIterableMapIterator) otherIterator).hasNext()) ? false : true;
    }
}
