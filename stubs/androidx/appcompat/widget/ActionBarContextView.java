// Stand-in for androidx.appcompat.widget.ActionBarContextView (with AbsActionBarView's visibility
// animation): the bar shown for an action mode. g is the running visibility fade; the statics a/b
// are the raw visibility setters its animation listener (ItemTouchCallback) calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.AnimationSetListener;
import unnamed.FadeAnimator;
import unnamed.ItemTouchCallback;

public class ActionBarContextView extends LinearLayout {
    public FadeAnimator g;
    public boolean transitioning;

    public ActionBarContextView(Context context) {
        this(context, null);
    }

    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Shows the bar without cancelling the running fade (start of the fade). */
    public static void a(ActionBarContextView view) {
        view.setVisibilityRaw(VISIBLE);
    }

    /** Sets the visibility the fade ends on. */
    public static void b(ActionBarContextView view, int visibility) {
        view.setVisibilityRaw(visibility);
    }

    private void setVisibilityRaw(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility != getVisibility()) {
            FadeAnimator running = this.g;
            if (running != null) {
                running.cancel();
            }
            super.setVisibility(visibility);
        }
    }

    /** Fades the bar to visibility over duration ms (from transparent when it was hidden). */
    public FadeAnimator setupAnimatorToVisibility(int visibility, long duration) {
        FadeAnimator running = this.g;
        if (running != null) {
            running.cancel();
        }
        ItemTouchCallback listener = new ItemTouchCallback(this);
        listener.maxDragScrollPerFrame = visibility;
        FadeAnimator anim = new FadeAnimator(this);
        if (visibility == VISIBLE) {
            if (getVisibility() != VISIBLE) {
                setAlpha(0.0f);
            }
            anim.alpha(1.0f);
        } else {
            anim.alpha(0.0f);
        }
        anim.setDuration(duration);
        anim.setListener(new AnimationSetListener() {
            @Override
            public void onAnimationStart(View view) {
                listener.c();
            }

            @Override
            public void onAnimationEnd(View view) {
                listener.a();
            }

            @Override
            public void onAnimationCancel(View view) {
                listener.b();
            }
        });
        this.g = anim;
        return anim;
    }

    /** While transitioning, the bar neither takes focus nor touches. */
    public void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
        setDescendantFocusability(transitioning ? FOCUS_BLOCK_DESCENDANTS : FOCUS_AFTER_DESCENDANTS);
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        return this.transitioning || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        super.onTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onHoverEvent(android.view.MotionEvent ev) {
        super.onHoverEvent(ev);
        return true;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
