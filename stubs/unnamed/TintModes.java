// Stand-in for androidx.appcompat.widget.DrawableUtils.parseTintMode: the PorterDuff mode of a
// tintMode attribute value.
package unnamed;

import android.graphics.PorterDuff;

public final class TintModes {
    /** 3 src_over, 5 src_in, 9 src_atop, 14 multiply, 15 screen, 16 add; anything else gives defaultMode. */
    public static PorterDuff.Mode parse(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
