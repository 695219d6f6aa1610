// Stand-in for com.google.android.material.shape.MaterialShapeDrawable as ShapeableImageView uses
// it: fills (and optionally strokes) the shape of a ShapeAppearanceModelBuilder in its bounds, and gives
// that shape as the outline (a round rect when the model is one, else the path).
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class ShapeShadowDrawable extends Drawable {
    public ShapeAppearanceModelBuilder model;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF bounds = new RectF();
    private final CornerPathBuilder pathBuilder = new CornerPathBuilder();

    public ShapeShadowDrawable(ShapeAppearanceModelBuilder model) {
        this.model = model;
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(0);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(0f);
    }

    /**
     * Rebuilt from the bounds on every draw and getOutline call; MaterialShapeDrawable reuses its
     * path until a bounds or shape change marks it dirty.
     */
    private void updatePath() {
        this.bounds.set(getBounds());
        this.pathBuilder.getCornerPath(this.model, null, 1f, this.bounds, null, this.path);
    }

    @Override
    public void draw(Canvas canvas) {
        updatePath();
        if (this.fillPaint.getColor() != 0) {
            canvas.drawPath(this.path, this.fillPaint);
        }
        if (this.strokePaint.getStrokeWidth() > 0f) {
            canvas.drawPath(this.path, this.strokePaint);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        updatePath();
        if (this.model.isRoundRect(this.bounds)) {
            outline.setRoundRect(getBounds(), this.model.topLeftCornerSize.getCornerSize(this.bounds));
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(this.path);
        } else if (this.path.isConvex()) {
            outline.setConvexPath(this.path);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha is written into both paints' colors; MaterialShapeDrawable keeps it apart and
        // applies it at draw.
        this.fillPaint.setAlpha(alpha);
        this.strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
        this.strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
