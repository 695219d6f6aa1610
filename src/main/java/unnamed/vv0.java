package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class vv0 extends uv0 {
    public vv0(zv0 insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    @Override
    public List<Rect> e(int i) {
        return c.getBoundingRects(yv0.a(i));
    }

    @Override
    public List<Rect> f(int i) {
        return c.getBoundingRectsIgnoringVisibility(yv0.a(i));
    }

    // Nothing to do for this implementation.
    @Override
    public void o() {
    }
}
