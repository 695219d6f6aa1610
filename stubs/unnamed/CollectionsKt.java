// Stand-in for kotlin.collections.CollectionsKt: toMutableSet.
package unnamed;

import java.util.Set;

public final class CollectionsKt {
    /** A new LinkedHashSet with the elements, in order. */
    public static Set toMutableSet(Iterable elements) {
        return kotlin.collections.CollectionsKt.toMutableSet(elements);
    }
}
