// Stand-in for com.google.android.material.imageview.ShapeableImageView (Material not served): an
// ImageView drawn inside the shape of its ShapeAppearanceModel2 (from the shapeAppearance attrs,
// or set in code), with that shape as its outline (the first commit's ShapeOutlineProvider). f =
// the shape's bounds (inside the padding), l = the outline drawable, m = the shape model.
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.CornerPathBuilder;
import unnamed.ShapeAppearanceModel2;
import unnamed.ShapeOutlineProvider;
import unnamed.ShapeShadowDrawable;

public class ShapeableImageView extends ImageView {
    public final RectF f = new RectF();
    public ShapeShadowDrawable l;
    public ShapeAppearanceModel2 m;
    public final Path clipPath = new Path();
    private final CornerPathBuilder pathBuilder = new CornerPathBuilder();

    public ShapeableImageView(Context context) {
        this(context, null);
    }

    public ShapeableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.m = ShapeAppearanceModel2.createFromAttributes(context, attrs, defStyleAttr, 0).toBuilder();
        setOutlineProvider(new ShapeOutlineProvider(this));
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel2 model) {
        this.m = model;
        if (this.l != null) {
            this.l.setShapeAppearanceModel(model);
        }
        updateShape(getWidth(), getHeight());
        invalidate();
        invalidateOutline();
    }

    public ShapeAppearanceModel2 getShapeAppearanceModel() {
        return this.m;
    }

    private void updateShape(int width, int height) {
        this.f.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
        if (this.m != null) {
            this.pathBuilder.getCornerPath(this.m, null, 1f, this.f, null, this.clipPath);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShape(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.m == null || this.clipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
