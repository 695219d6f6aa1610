// Stand-in for the kotlin.collections iterator a tree walk starts from (the root's children).
package unnamed;

import java.util.Iterator;

public interface BaseIterator extends Iterator<Object> {
}
