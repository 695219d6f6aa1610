// Stand-in for kotlin.collections.CollectionsKt.getOrNull: the element at index, or null when the
// index is outside the list.
package unnamed;

import java.util.List;

public final class gc {
    public static Object a0(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
