// Stand-in for androidx.core.widget.NestedScrollView: a vertically scrolling container that takes
// part in nested scrolling (the platform ScrollView does both since API 21), with
// setFrameContentVelocity passed on to the platform (API 35) for frame-rate hints. No layout of
// the app holds one; the app's NestedScrollViewHelper calls setFrameContentVelocity.
package androidx.core.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public void setFrameContentVelocity(float pixelsPerSecond) {
        if (Build.VERSION.SDK_INT >= 35) {
            super.setFrameContentVelocity(pixelsPerSecond);
        }
    }
}
