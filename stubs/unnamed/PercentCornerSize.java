// Stand-in for com.google.android.material.shape.RelativeCornerSize: a corner size as a fraction
// of the shorter side of the bounds (0.5 makes a pill or a circle).
package unnamed;

import android.graphics.RectF;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return this.percent * Math.min(bounds.width(), bounds.height());
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PercentCornerSize && ((PercentCornerSize) obj).percent == this.percent;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.percent);
    }

    @Override
    public final String toString() {
        return (this.percent * 100) + "%";
    }
}
