// Stand-in for R8's enum-unboxing helpers for androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
// (FIXED=1, WRAP_CONTENT=2, MATCH_CONSTRAINT=3, MATCH_PARENT=4; 0 stands for null), and the hash
// step of a boolean field in a data-class hashCode.
package unnamed;

public final class IntUtils {
    /** Ordinal of an unboxed enum value. 0 (null) throws NullPointerException, as unboxing null would. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /** One data-class hash step: (acc + Boolean.hashCode(value)) * multiplier. */
    public static int hashStep(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
