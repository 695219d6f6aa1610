// Stand-in for com.google.android.material.imageview.ShapeableImageView (Material not served): an
// ImageView whose outline is the shape of its ShapeAppearanceModelBuilder (from the shapeAppearance
// attrs), drawn by the app's ShapeOutlineProvider. f = the shape's bounds (inside the
// padding), l = the outline drawable, m = the shape model. No layout of the app holds one.
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.ShapeAppearanceModelBuilder;
import unnamed.ShapeOutlineProvider;
import unnamed.ShapeShadowDrawable;

public class ShapeableImageView extends ImageView {
    public final RectF f = new RectF();
    public ShapeShadowDrawable l;
    public ShapeAppearanceModelBuilder m;

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.m = ShapeAppearanceModelBuilder.createFromAttributes(context, attrs, 0, 0).toBuilder();
        setOutlineProvider(new ShapeOutlineProvider(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.f.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }
}
