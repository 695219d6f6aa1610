// Stand-in for com.google.android.material.carousel.CarouselLayoutManager (Material not served): a
// horizontal list. The app makes none; DispatchRunnable calls s0() on one after a size change,
// which asks for a new layout (the real one recomputes its keylines then).
package com.google.android.material.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void s0() {
        requestLayout();
    }
}
