// Stand-in for kotlin.collections.EmptyList used as an empty Iterable: the shared empty list.
package unnamed;

import java.util.List;

public final class EmptyIterable {
    public static final List INSTANCE = EmptyLists.INSTANCE;
}
