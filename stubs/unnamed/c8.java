// Stand-in for kotlin.collections.SetsKt.setOf(vararg): a read-only set keeping element order.
package unnamed;

import java.util.Set;

public final class c8 {
    public static Set e0(Object[] elements) {
        return kotlin.collections.ArraysKt.toSet(elements);
    }
}
