// Stand-in for kotlin.collections.EmptyList: jl.b is the shared read-only empty list.
package unnamed;

import java.util.List;

public final class jl {
    public static final List b = EmptyLists.INSTANCE;
}
