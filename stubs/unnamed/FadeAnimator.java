// Stand-in for androidx.core.view.ViewPropertyAnimatorCompat as the action-mode fade uses it: a
// view's ViewPropertyAnimator with a listener that hears start, end and cancel with the view.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

public final class FadeAnimator {
    public final WeakReference<View> viewRef;

    public FadeAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public FadeAnimator alpha(float value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }

    public void cancel() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    /** Reports to listener (null removes the listener). */
    public FadeAnimator setListener(AnimationSetListener listener) {
        View view = this.viewRef.get();
        if (view == null) {
            return this;
        }
        ViewPropertyAnimator animator = view.animate();
        if (listener == null) {
            animator.setListener(null);
            return this;
        }
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(view);
            }
        });
        return this;
    }

}
