/*
 * Sorted map that keeps its first 16 keys in a sorted list of SmallSortedMapEntry and any further
 * keys in an overflow TreeMap. Every list key sorts before every overflow key. Inserts evict the
 * largest list entry into the overflow map, and removals pull the smallest overflow entry back
 * into the list. Lookups binary-search the list and then fall back to the overflow map. Every
 * mutator first calls checkMutable. emptyMap starts with immutable empty collections, which are
 * replaced lazily on the first insert.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
   public static final int BASE_INDEX = 0;
   /**
    * Kept sorted and never longer than 16 entries. It becomes an ArrayList on the first insert
    * after emptyMap.
    */
   public List entryList;
   /**
    * Holds only keys above every list key, because keys enter it only past position 16 or as the
    * largest evicted list entry.
    */
   public Map overflowEntries;
   /**
    * When true, every mutator throws UnsupportedOperationException through checkMutable.
    */
   public boolean immutable;
   public volatile EntrySetView entrySetCache;
   /**
    * Descending view of overflowEntries, replaced together with it in getOverflowMap.
    */
   public Map descendingOverflowEntries;

   public static SmallSortedMap emptyMap() {
      SmallSortedMap map2 = new SmallSortedMap();
      map2.entryList = Collections.emptyList();
      Map<Comparable, Object> overflow = Collections.emptyMap();
      map2.descendingOverflowEntries = overflow;
      map2.overflowEntries = overflow;
      return map2;
   }

   // Binary search over the array part; returns the index, or -(insertion point + 1) if absent
   public final int indexOfKey(Comparable comparable) {
      // Testing the last key first lets appends skip the search: a larger key returns -(size + 1).
      // Example: keys [2, 5, 9] and key 7 give middle 1 (5, move right), then middle 2 (9, move
      // left), ending with low 2 and returning -3.
      int size = entryList.size();
      int high = size - 1;
      if (high >= 0) {
         int compareTo = comparable.compareTo(((SmallSortedMapEntry) entryList.get(high)).key);
         if (compareTo > 0) {
            return -(size + 1);
         }
         if (compareTo == 0) {
            return high;
         }
      }
      int low = 0;
      while (low <= high) {
         int middle = (low + high) / 2;
         int compareTo = comparable.compareTo(((SmallSortedMapEntry) entryList.get(middle)).key);
         if (compareTo < 0) {
            high = middle - 1;
            continue;
         }
         if (compareTo <= 0) return middle;
         low = middle + 1;
      }
      return -(low + 1);
   }

   public final void checkMutable() {
      if (immutable) {
         throw new UnsupportedOperationException();
      }
   }

   public final Map.Entry getArrayEntryAt(int o) {
      return (Map.Entry) entryList.get(o);
   }

   @Override
   public final void clear() {
      checkMutable();
      if (!entryList.isEmpty()) {
         entryList.clear();
      }
      if (!overflowEntries.isEmpty()) {
         overflowEntries.clear();
      }
   }

   @Override
   public final boolean containsKey(Object o) {
      // A key that is not Comparable throws ClassCastException here, and the same holds in get and
      // remove.
      Comparable key = (Comparable) o;
      return indexOfKey(key) >= 0 || overflowEntries.containsKey(key);
   }

   public final Set getOverflowEntries() {
      if (overflowEntries.isEmpty()) {
         return Collections.emptySet();
      }
      return overflowEntries.entrySet();
   }

   public final SortedMap getOverflowMap() {
      checkMutable();
      // Swaps the empty placeholder for a TreeMap the first time overflow storage is needed, and
      // refreshes the descending view at the same time.
      if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
         TreeMap treeMap = new TreeMap();
         overflowEntries = treeMap;
         descendingOverflowEntries = treeMap.descendingMap();
      }
      return (SortedMap) overflowEntries;
   }

   @Override
   public final Set entrySet() {
      if (entrySetCache == null) {
         // The view is created once and cached in a volatile field, so later calls return the same
         // object.
         entrySetCache = new EntrySetView(this, 1);
      }
      return entrySetCache;
   }

   public final boolean equals(Object o) {
      if (this != o) {
         if (!(o instanceof SmallSortedMap)) return super.equals(o);
         SmallSortedMap smallSortedMap = (SmallSortedMap) o;
         int size = size();
         if (size != smallSortedMap.size()) {
            return false;
         }
         // When both lists have the same length, entries are compared pairwise in sorted order,
         // then the overflow maps. Otherwise the full entry sets are compared.
         int size2 = entryList.size();
         if (size2 != smallSortedMap.entryList.size()) {
            Set entrySet = entrySet();
            Set entrySet2 = smallSortedMap.entrySet();
            return ((AbstractSet) entrySet).equals(entrySet2);
         }
         for (int i = 0; i < size2; ++i) {
            if (!getArrayEntryAt(i).equals(smallSortedMap.getArrayEntryAt(i))) return false;
         }
         if (size2 == size) return true;
         return overflowEntries.equals(smallSortedMap.overflowEntries);
      }
      return true;
   }

   public final Object putInternal(Comparable key, Object value) {
      int n;
      checkMutable();
      if ((n = indexOfKey(key)) >= 0) {
         // An existing key keeps its position, and the entry's old value is returned.
         return ((SmallSortedMapEntry) entryList.get(n)).setValue(value);
      }
      checkMutable();
      // Replaces the immutable empty list from emptyMap with an ArrayList sized for the 16-entry
      // limit.
      if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
         entryList = new ArrayList(16);
      }
      n = -(n + 1);
      // An insertion point of 16 or more means the key is larger than all 16 list keys, so it goes
      // straight to overflow.
      if (n >= 16) {
         return getOverflowMap().put(key, value);
      }
      // A full list evicts its largest entry to overflow before inserting. Example: inserting at
      // position 3 into 16 entries moves the entry at index 15 out, then inserts at index 3.
      if (entryList.size() == 16) {
         SmallSortedMapEntry evicted = (SmallSortedMapEntry) entryList.remove(15);
         getOverflowMap().put(evicted.key, evicted.value);
      }
      entryList.add(n, new SmallSortedMapEntry(this, key, value));
      return null;
   }

   @Override
   public final Object get(Object o) {
      Comparable key = (Comparable) o;
      int index = indexOfKey(key);
      if (index >= 0) {
         return ((SmallSortedMapEntry) entryList.get(index)).value;
      }
      return overflowEntries.get(key);
   }

   public final Object removeArrayEntryAt(int n) {
      checkMutable();
      Object result = ((SmallSortedMapEntry) entryList.remove(n)).value;
      // The TreeMap iterator yields the smallest overflow key, which sorts after every remaining
      // list key, so appending it keeps the list ordered and full.
      if (!this.overflowEntries.isEmpty()) {
         Iterator it = this.getOverflowMap().entrySet().iterator();
         Map.Entry overflowEntry = (Map.Entry) it.next();
         entryList.add(new SmallSortedMapEntry(this, (Comparable) overflowEntry.getKey(), overflowEntry.getValue()));
         it.remove();
      }
      return result;
   }

   public final int hashCode() {
      int h = 0;
      int listSize = entryList.size();
      int i = 0;
      while (i < listSize) {
         h += ((SmallSortedMapEntry) entryList.get(i)).hashCode();
         ++i;
      }
      // The total is list entry hashes plus the overflow map's hash, which is itself a sum of
      // entry hashes.
      if (overflowEntries.size() > 0) {
         h += overflowEntries.hashCode();
      }
      return h;
   }

   @Override
   public final Object put(Object o, Object o1) {
      return putInternal((Comparable) o, o1);
   }

   @Override
   public final Object remove(Object o) {
      checkMutable();
      Comparable key = (Comparable) o;
      int index = indexOfKey(key);
      if (index >= 0) {
         return removeArrayEntryAt(index);
      }
      // A key missing from the list can only be in overflow, and an empty overflow map answers
      // null without being touched.
      if (overflowEntries.isEmpty()) return null;
      return overflowEntries.remove(key);
   }

   @Override
   public final int size() {
      return entryList.size() + overflowEntries.size();
   }
}
