// Stand-in for com.google.android.material.shape.ShapePath: a corner or edge outline in its own
// frame, from (startX, startY) to (x, y), kept as line and arc operations that addToPath replays
// through a matrix.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

public final class ShapePath {
    public float startX;
    public float startY;
    // End point.
    public float x;
    public float y;
    public float startShadowAngle;
    public float currentShadowAngle;
    public final ArrayList operations = new ArrayList();

    public ShapePath() {
        reset(0f, 0f, 0f);
    }

    /** Starts again at (startX, startY), the outline heading at shadowAngle degrees. */
    public final void reset(float startX, float shadowAngle, float startY) {
        this.startX = startX;
        this.startY = startY;
        this.x = startX;
        this.y = startY;
        this.startShadowAngle = shadowAngle;
        this.currentShadowAngle = shadowAngle;
        this.operations.clear();
    }

    public final void setStartX(float startX) {
        this.startX = startX;
    }

    public final void lineTo(float x, float y) {
        this.operations.add(new LineOperation(x, y));
        this.x = x;
        this.y = y;
    }

    /** Adds an arc of the oval in (left, top, right, bottom) from startAngle sweeping sweepAngle. */
    public final void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        this.operations.add(new ArcOperation(left, top, right, bottom, startAngle, sweepAngle));
        float endAngle = (float) Math.toRadians(startAngle + sweepAngle);
        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;
        this.x = centerX + (right - left) / 2f * (float) Math.cos(endAngle);
        this.y = centerY + (bottom - top) / 2f * (float) Math.sin(endAngle);
        this.currentShadowAngle = (startAngle + sweepAngle + 90f) % 360f;
    }

    /** Appends the operations, mapped through transform, to path. */
    public final void addToPath(Matrix transform, Path path) {
        for (Object operation : this.operations) {
            ((Operation) operation).applyToPath(transform, path);
        }
    }

    /** One drawing step of a shape path. */
    public abstract static class Operation {
        public final Matrix matrix = new Matrix();

        public abstract void applyToPath(Matrix transform, Path path);
    }

    public static final class LineOperation extends Operation {
        public final float x;
        public final float y;

        public LineOperation(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public void applyToPath(Matrix transform, Path path) {
            Matrix inverse = this.matrix;
            transform.invert(inverse);
            path.transform(inverse);
            path.lineTo(this.x, this.y);
            path.transform(transform);
        }
    }

    public static final class ArcOperation extends Operation {
        public final RectF oval;
        public final float startAngle;
        public final float sweepAngle;

        public ArcOperation(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
            this.oval = new RectF(left, top, right, bottom);
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
        }

        @Override
        public void applyToPath(Matrix transform, Path path) {
            Matrix inverse = this.matrix;
            transform.invert(inverse);
            path.transform(inverse);
            path.arcTo(this.oval, this.startAngle, this.sweepAngle, false);
            path.transform(transform);
        }
    }
}
