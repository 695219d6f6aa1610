// Stand-in for androidx.appcompat.widget.ActionBarContextView (with AbsActionBarView's visibility
// statics): the bar shown for an action mode. g (the running visibility fade) and the statics a/b
// (the visibility setters of the fade's start and end) are what the app's
// ItemTouchCallback uses.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import unnamed.FadeAnimator;

public class ActionBarContextView extends LinearLayout {
    public FadeAnimator g;
    public boolean transitioning;

    public ActionBarContextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Shows the bar (start of the fade). */
    public static void a(ActionBarContextView view) {
        view.setVisibility(VISIBLE);
    }

    /** Sets the visibility the fade ends on. */
    public static void b(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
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
