// Stand-in for kotlin.collections.CollectionsKt: contains, joinToString, sortedWith, first, toList.
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class IterableUtils {
    public static boolean contains(Iterable elements, Object element) {
        return kotlin.collections.CollectionsKt.contains(elements, element);
    }

    /** joinToString with kotlin's default-argument mask (see IterableHelpers). */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int mask) {
        // A null separator, prefix or postfix takes its default here, unlike Kotlin, which throws;
        // limit and truncated are always -1 and "...".
        CharSequence sep = (mask & 1) != 0 || separator == null ? ", " : separator;
        CharSequence pre = (mask & 2) != 0 || prefix == null ? "" : prefix;
        CharSequence post = (mask & 4) != 0 || postfix == null ? "" : postfix;
        Object fn = (mask & 32) != 0 ? null : transform;
        return kotlin.collections.CollectionsKt.joinToString(elements, sep, pre, post, -1, "...",
                (kotlin.jvm.functions.Function1) Transformer.of(fn));
    }

    public static List sortedWith(Iterable elements, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(elements, comparator);
    }

    public static Object first(Iterable elements) {
        return kotlin.collections.CollectionsKt.first(elements);
    }

    public static List toList(Iterable elements) {
        return kotlin.collections.CollectionsKt.toList(elements);
    }
}
