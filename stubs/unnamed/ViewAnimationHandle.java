// Stand-in for androidx.core.view.ViewPropertyAnimatorCompat as ViewAnimationSet drives it: the
// view's ViewPropertyAnimator through a weak reference, with start delay, cancel and a listener
// told of start, end and cancel.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimationHandle {
    public final WeakReference<View> viewRef;

    public ViewAnimationHandle(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public ViewAnimationHandle setDelay(long delay) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
        return this;
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public ViewAnimationHandle setListener(AnimationSetListener listener) {
        View view = viewRef.get();
        if (view == null) {
            return this;
        }
        if (listener == null) {
            view.animate().setListener(null);
            return this;
        }
        view.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(view);
            }
        });
        return this;
    }
}
