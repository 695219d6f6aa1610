// Stand-in for the shadow operation MaterialShapeDrawable keeps per corner and edge (from
// com.google.android.material.shape.ShapePath): replays the recorded operations through its
// matrix and the given transform and strokes them with the shadow paint, as wide as the elevation.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathDrawer extends CanvasDrawer {
    public final ArrayList operations;

    public PathDrawer(ArrayList operations, Matrix matrix) {
        this.operations = operations;
        this.matrix.set(matrix);
    }

    @Override
    public final void draw(Matrix transform, DrawParams params, int shadowElevation, Canvas canvas) {
        Matrix combined = new Matrix(this.matrix);
        combined.postConcat(transform == null ? identityMatrix : transform);
        Path path = new Path();
        for (Object operation : this.operations) {
            ((ShapePath.Operation) operation).applyToPath(combined, path);
        }
        float previousWidth = params.paint.getStrokeWidth();
        params.paint.setStrokeWidth(Math.max(1, shadowElevation));
        canvas.drawPath(path, params.paint);
        params.paint.setStrokeWidth(previousWidth);
    }
}
