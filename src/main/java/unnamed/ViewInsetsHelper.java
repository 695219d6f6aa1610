/*
 * Asks a view how a set of system window insets splits between what it consumes and what passes
 * on, using the platform WindowInsets builder available from API 29. computeSystemInsets
 * overwrites rect, which comes in holding left, top, right and bottom inset values, with the
 * insets the view returns for propagation. The view fills insets with the part it consumes
 * locally.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {

    public static void computeSystemInsets(View target, Rect rect, Rect insets) {
        WindowInsets.Builder builder = new WindowInsets.Builder();
        Insets ins = Insets.of(rect);
        WindowInsets windowInsets = builder.setSystemWindowInsets(ins).build();
        Insets systemInsets = target.computeSystemWindowInsets(windowInsets, insets).getSystemWindowInsets();
        final int left = systemInsets.left;
        final int top = systemInsets.top;
        final int right = systemInsets.right;
        final int bottom = systemInsets.bottom;

        // The input values in rect are replaced, so callers must copy them first if they still
        // need them.
        rect.set(left, top, right, bottom);
    }
}
