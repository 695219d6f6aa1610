// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg).
package unnamed;

import java.util.List;

public final class hc {
    public static List O(Object[] elements) {
        return ArrayUtils.listOf(elements);
    }
}
