// Stand-in for kotlin.collections.CollectionsKt: joinToString, sortedWith.
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class IterableHelpers {
    /**
     * joinToString with kotlin's default-argument mask: bit 2 prefix, 4 postfix, 8 limit, 16
     * truncated, 32 transform take their defaults ("", "", -1, "...", none).
     */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int mask) {
        return IterableUtils.joinToString(elements, separator, prefix, postfix, transform, mask);
    }

    public static List sortedWith(Iterable elements, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(elements, comparator);
    }
}
