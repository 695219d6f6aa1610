/*
 * List type that also carries the IteratorMarker interface.
 */
package unnamed;

import java.util.List;

public interface TrackedList extends List, IteratorMarker {
}
