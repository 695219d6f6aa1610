// Stand-in for kotlin.comparisons (compareBy selector), one comparator class for several selectors
// chosen by kind: kind 17 orders zip entries by their canonical path (okio's zip index); any other
// kind compares the elements by their natural order. Nulls come first, as in compareValues.
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class PathComparator implements Comparator<Object> {
    public final int kind;

    public PathComparator(int kind) {
        this.kind = kind;
    }

    private Comparable<?> key(Object element) {
        if (this.kind == 17) {
            return ((ZipEntryInfo) element).canonicalPath;
        }
        return (Comparable<?>) element;
    }

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(key(a), key(b));
    }
}
