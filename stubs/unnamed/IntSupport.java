// Stand-in for R8's enum-unboxing helpers for androidx.constraintlayout.core.widgets.ConstraintAnchor.Type:
// an unboxed Type is the int ordinal + 1 (0 stands for null). Also the hash step of an int field
// in a data-class hashCode.
package unnamed;

public final class IntSupport {
    private static final String[] ANCHOR_TYPE_NAMES = {
            "NONE", "LEFT", "TOP", "RIGHT", "BOTTOM", "BASELINE", "CENTER", "CENTER_X", "CENTER_Y"
    };

    /** Ordinal of an unboxed anchor type. 0 (null) throws NullPointerException, as unboxing null would. */
    public static int ordinalOf(int type) {
        if (type == 0) {
            throw null;
        }
        return type - 1;
    }

    /** Name of an unboxed anchor type. 0 (null) throws NullPointerException. */
    public static String nameOf(int type) {
        return ANCHOR_TYPE_NAMES[ordinalOf(type)];
    }

    /** One data-class hash step: (acc + value.hashCode()) * multiplier. */
    public static int hashStep(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
