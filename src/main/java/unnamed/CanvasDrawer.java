/*
 * Base for drawers that render onto a Canvas from a matrix, params and a count; each instance owns
 * its own Matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class CanvasDrawer {

    public static final Matrix identityMatrix = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix m16, DrawParams param, int count, Canvas canvas);
}
