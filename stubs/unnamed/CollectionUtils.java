// Stand-in for kotlin.collections.CollectionsKt: collectionSizeOrDefault, and first() of a list
// under the name its caller gives it (singletonList: the one element a single-choice list starts
// with).
package unnamed;

import java.util.List;

public final class CollectionUtils {
    /** The first element of the list; NoSuchElementException when it is empty. */
    public static Object singletonList(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
