// Stand-in for kotlin.collections.CollectionsKt.listOf(element): an immutable one-element list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Collections2 {
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }
}
