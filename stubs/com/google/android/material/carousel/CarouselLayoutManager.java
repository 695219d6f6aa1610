// Stand-in for com.google.android.material.carousel.CarouselLayoutManager (Material not served): a
// horizontal list whose items shrink and fade with their distance from the centre (the focal
// keyline). s0() refreshes the keylines after a size change: the next layout recomputes them.
package com.google.android.material.carousel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends LinearLayoutManager {
    // Scale of an item one carousel width away from the centre.
    public float minScale = 0.8f;

    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void s0() {
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        applyKeylines();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        applyKeylines();
        return scrolled;
    }

    private void applyKeylines() {
        float center = (getPaddingLeft() + this.width - getPaddingRight()) / 2f;
        float reach = Math.max(1f, this.width);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float distance = Math.min(1f, Math.abs(childCenter - center) / reach);
            float scale = 1f - (1f - this.minScale) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(1f - 0.5f * distance);
        }
    }
}
