// Stand-in for androidx.core.widget.NestedScrollView: a vertically scrolling container that takes
// part in nested scrolling (the platform ScrollView does both since API 21), with
// setFrameContentVelocity passed on to the platform (API 35) for frame-rate hints.
package androidx.core.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        this(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    public void setFrameContentVelocity(float pixelsPerSecond) {
        if (Build.VERSION.SDK_INT >= 35) {
            super.setFrameContentVelocity(pixelsPerSecond);
        }
    }
}
