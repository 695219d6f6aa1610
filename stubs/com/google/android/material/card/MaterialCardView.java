// Stand-in for com.google.android.material.card.MaterialCardView (Material not served): a
// FrameLayout card drawn as a rectangle with 4dp round corners in its background colour (white
// until setCardBackgroundColor), its content clipped to that shape; setStrokeWidth outlines it in
// the theme's accent colour (width 0: no outline).
package com.google.android.material.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import unnamed.CardView;

public class MaterialCardView extends CardView {
    public final GradientDrawable background = new GradientDrawable();

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.background.setCornerRadius(4f * getResources().getDisplayMetrics().density);
        this.background.setColor(Color.WHITE);
        setBackground(this.background);
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        this.background.setColor(color);
    }

    public void setStrokeWidth(int width) {
        TypedArray theme = getContext().obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        this.background.setStroke(width, theme.getColor(0, Color.BLACK));
        theme.recycle();
    }
}
