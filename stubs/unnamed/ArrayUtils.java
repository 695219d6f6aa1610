// Stand-in for kotlin.collections.ArraysKt / CollectionsKt (asList, listOf, indices,
// throwCountOverflow); also the app's multi-line log helper (logLines), merged under this name.
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    /** A fixed-size list view of the array. */
    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    /** listOf(vararg): the array as a list (the empty list when there is no element). */
    public static List listOf(Object[] elements) {
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyLists.INSTANCE;
    }

    /** The array as an iterable list, in order. */
    public static List toIterable(Object[] elements) {
        return listOf(elements);
    }

    /** The valid indices of a collection, 0 until its size (an IntRange, walked by IntRangeIterator). */
    public static Iterable<Integer> indicesOf(Collection collection) {
        return () -> new IntRangeIterator(0, collection.size() - 1, 1);
    }

    /** count() overflowed Int. */
    public static void throwCountOverflow() {
        throw new ArithmeticException("count past Int.MAX_VALUE");
    }

    /** Writes each line to the app's diagnostic log, in order. */
    public static void logLines(String[] lines) {
        for (String line : lines) {
            DiagnosticLogger.log(line);
        }
    }
}
