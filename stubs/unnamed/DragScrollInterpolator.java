// Stand-in for the two interpolators of androidx.recyclerview.widget.ItemTouchHelper.Callback:
// kind 0 the drag-scroll one (t^5), kind 1 the scroll-cap one ((t-1)^5 + 1).
package unnamed;

import android.view.animation.Interpolator;

public final class DragScrollInterpolator implements Interpolator {
    public final int kind;

    public DragScrollInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float t) {
        if (this.kind == 0) {
            return t * t * t * t * t;
        }
        float u = t - 1.0f;
        return u * u * u * u * u + 1.0f;
    }
}
