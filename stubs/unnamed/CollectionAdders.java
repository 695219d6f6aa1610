// Stand-in for kotlin.collections.CollectionsKt.addAll(MutableCollection, Array).
package unnamed;

import java.util.Collection;
import java.util.Collections;

public final class CollectionAdders {
    private CollectionAdders() {
    }

    /** Adds every element of the array to the collection; true when the collection changed. */
    public static boolean addAll(Object[] elements, Collection result) {
        return Collections.addAll(result, elements);
    }

    /** Adds every element of the iterable to the collection; true when the collection changed. */
    public static boolean addAll(Iterable elements, Collection result) {
        return kotlin.collections.CollectionsKt.addAll(result, elements);
    }
}
