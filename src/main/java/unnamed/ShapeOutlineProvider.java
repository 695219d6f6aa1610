/*
 * Supplies a ShapeableImageView's outline from a ShapeShadowDrawable that is created lazily and
 * sized to the view's rounded bounds.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.view = shapeableImageView;
    }

    /**
     * Reused on every call so that getOutline allocates no Rect.
     */
    public final Rect outlineRect = new Rect();

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.view;
        // When m is null, the outline is left as it was passed in.
        if (shapeableImageView.m == null) {
            return;
        }
        if (shapeableImageView.l == null) {
            // Created once and cached in l, so later calls reuse it.
            shapeableImageView.l = new ShapeShadowDrawable(shapeableImageView.m);
        }
        RectF bounds = shapeableImageView.f;
        Rect rect = this.outlineRect;
        bounds.round(rect);
        shapeableImageView.l.setBounds(rect);
        shapeableImageView.l.getOutline(outline);
    }
}
