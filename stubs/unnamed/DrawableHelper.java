// Stand-in for androidx.appcompat.widget.DrawableUtils: fixDrawable (forces a state refresh on
// ColorStateListDrawable, whose tint is stale on API 29-30) and parseTintMode.
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * On API 29 and 30, moves a ColorStateListDrawable's state away and back so it recomputes its
 * tint; tint-mode parsing goes to TintModes.
 */
public final class DrawableHelper {
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];

    public static void fix(Drawable drawable) {
        String className = drawable.getClass().getName();
        if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 31
                && "android.graphics.drawable.ColorStateListDrawable".equals(className)) {
            int[] originalState = drawable.getState();
            if (originalState == null || originalState.length == 0) {
                drawable.setState(CHECKED_STATE_SET);
            } else {
                drawable.setState(EMPTY_STATE_SET);
            }
            drawable.setState(originalState);
        }
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return TintModes.parse(value, defaultMode);
    }
}
