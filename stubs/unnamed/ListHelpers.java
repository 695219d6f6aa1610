// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg).
package unnamed;

import java.util.List;

public final class ListHelpers {
    public static List listOf(Object[] elements) {
        return ArrayUtils.listOf(elements);
    }
}
