// Stand-in for androidx.core.widget.AutoScrollHelper.ScrollAnimationRunnable (kind 0, the only one
// built): each animation frame it advances the AutoScroller's ramp (scrollState), scrolls the list
// by the elapsed time times the ramp value times the target velocity, and reposts itself until the
// ramp has faded out or the list cannot scroll further.
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

public final class ScrollerRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ScrollerRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        AutoScroller scroller = (AutoScroller) owner;
        if (!scroller.isAnimating) {
            return;
        }
        FadeAnimation ramp = scroller.scrollState;
        if (scroller.isScrollingStarted) {
            // First frame after a start: the ramp begins now.
            scroller.isScrollingStarted = false;
            long start = AnimationUtils.currentAnimationTimeMillis();
            ramp.startTime = start;
            ramp.fadeOutStart = -1L;
            ramp.lastUpdate = start;
            ramp.fadeOutLevel = 0.5f;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        boolean finished = ramp.fadeOutStart > 0 && now > ramp.fadeOutStart + ramp.fadeOutDuration;
        if (finished || !scroller.canScrollInDirection()) {
            scroller.isAnimating = false;
            return;
        }
        View target = scroller.listView;
        if (scroller.needsCancel) {
            // The list stops tracking the finger once it scrolls by itself.
            scroller.needsCancel = false;
            long time = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            target.onTouchEvent(cancel);
            cancel.recycle();
        }
        float value = ramp.alphaAt(now);
        float scale = -4.0f * value * value + 4.0f * value;
        long elapsed = now - ramp.lastUpdate;
        ramp.lastUpdate = now;
        int deltaY = (int) (elapsed * scale * ramp.endValue);
        if (target instanceof AbsListView) {
            ((AbsListView) target).scrollListBy(deltaY);
        } else {
            target.scrollBy(0, deltaY);
        }
        target.postOnAnimation(this);
    }
}
