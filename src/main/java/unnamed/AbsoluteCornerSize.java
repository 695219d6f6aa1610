/*
 * A corner size fixed in pixels: the rectangle passed in is ignored, so every shape gets the same
 * radius, and two instances are equal when their sizes compare equal.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // The bounds are never read, so a size of 8 stays 8 for any rectangle.
        return this.size;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        return this.size == ((AbsoluteCornerSize) obj).size;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    public final String toString() {
        float size = this.size;
        StringBuilder sb = new StringBuilder();
        sb.append(size);
        sb.append("px");
        return sb.toString();
    }
}
