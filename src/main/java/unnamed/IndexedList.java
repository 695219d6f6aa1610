/*
 * Abstract list base that routes size() to computeSize and remove(int) to removeAt, so subclasses
 * supply those plus AbstractList's get. The capacity argument is ignored.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList implements List, IndexedCollection {
   public IndexedList() {
   }

   public IndexedList(int capacity) {
   }

   @Override
   public final Object remove(int index) {
      return this.removeAt(index);
   }

   @Override
   public final int size() {
      return this.computeSize();
   }

   public abstract int computeSize();

   public abstract Object removeAt(int index);
}
