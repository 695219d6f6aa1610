/*
 * Adds the API 35 bounding-rectangle queries of WindowInsets to WindowInsetsImpl30; both pass
 * WindowInsetsTypes.a(i) to c.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class WindowInsetsImpl35 extends WindowInsetsImpl30 {
    public WindowInsetsImpl35(WindowInsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    @Override
    public List<Rect> e(int i) {
        return c.getBoundingRects(WindowInsetsTypes.a(i));
    }

    @Override
    public List<Rect> f(int i) {
        // Unlike e, gives the rectangles even while those insets are hidden.
        return c.getBoundingRectsIgnoringVisibility(WindowInsetsTypes.a(i));
    }

    // Nothing to do for this implementation.
    @Override
    public void o() {
    }
}
