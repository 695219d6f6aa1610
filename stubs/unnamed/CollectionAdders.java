// Stand-in for kotlin.collections.CollectionsKt.addAll(MutableCollection, Array).
package unnamed;

import java.util.Collection;

public final class CollectionAdders {
    /** Adds every element of the iterable to the collection; true when the collection changed. */
    public static boolean addAll(Iterable elements, Collection result) {
        return kotlin.collections.CollectionsKt.addAll(result, elements);
    }
}
