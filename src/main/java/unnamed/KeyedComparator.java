/*
 * Chains comparisons. compare first asks the delegate and returns its result when it is nonzero;
 * only on a tie does it compare a second key chosen by type. Types 0 to 2 cast both arguments to
 * CallRequest and break ties by label in argument order, or by priority or timestamp with the
 * arguments swapped, which reverses that key's order. Type 3 and every other value cast to
 * AccessibilityWindowInfo and compare focus or layer with the arguments swapped. Nesting instances
 * builds orderings over several keys.
 */
package unnamed;

import android.view.accessibility.AccessibilityWindowInfo;

import java.util.Comparator;

public final class KeyedComparator implements Comparator {
    public final int type;
    public final Comparator delegate;

    /**
     * compare casts delegate to KeyedComparator for types 0, 2 and the default, and to
     * AppComparator for types 1 and 3. A delegate of the other class throws ClassCastException on
     * the first comparison.
     */
    public KeyedComparator(Comparator delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        int type = this.type;
        Comparator delegate = this.delegate;
        switch (type) {
            case 0:
                int compare = ((KeyedComparator) delegate).compare(t1, t2);
                if (compare != 0) {
                    return compare;
                }
                return CornerTreatment.compareValues(((CallRequest) t1).label, ((CallRequest) t2).label);
            case 1:
                int compare2 = ((AppComparator) delegate).compare(t1, t2);
                if (compare2 != 0) {
                    return compare2;
                }
                return CornerTreatment.compareValues(Integer.valueOf(((CallRequest) t2).priority), Integer.valueOf(((CallRequest) t1).priority));
            case 2:
                int compare3 = ((KeyedComparator) delegate).compare(t1, t2);
                if (compare3 != 0) {
                    return compare3;
                }
                return CornerTreatment.compareValues(Long.valueOf(((CallRequest) t2).timestamp), Long.valueOf(((CallRequest) t1).timestamp));
            case 3:
                int compare4 = ((AppComparator) delegate).compare(t1, t2);
                if (compare4 != 0) {
                    return compare4;
                }
                return CornerTreatment.compareValues(Boolean.valueOf(((AccessibilityWindowInfo) t2).isFocused()), Boolean.valueOf(((AccessibilityWindowInfo) t1).isFocused()));
            default:
                int compare5 = ((KeyedComparator) delegate).compare(t1, t2);
                if (compare5 != 0) {
                    return compare5;
                }
                return CornerTreatment.compareValues(Integer.valueOf(((AccessibilityWindowInfo) t2).getLayer()), Integer.valueOf(((AccessibilityWindowInfo) t1).getLayer()));
        }
    }
}
