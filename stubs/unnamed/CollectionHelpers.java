// Stand-in for kotlin.collections.CollectionsKt: collectionSizeOrDefault, last.
package unnamed;

import java.util.List;

public final class CollectionHelpers {
    /** The size of a Collection, or the default for any other Iterable. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** The last element; NoSuchElementException for an empty list. */
    public static Object last(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
