// Stand-in for the androidx.core.view.ViewPropertyAnimatorListenerAdapter that
// AppCompatDelegateImpl puts on the action-mode fade-in: the mode view is shown when the fade
// starts and left fully opaque, with the fade dropped, when it ends.
package unnamed;

import android.view.View;

public final class FadeListener implements AnimationSetListener {
    public final int kind;
    public final PopupRunnable owner;

    public FadeListener(int kind, PopupRunnable owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(View view) {
        this.owner.popup.modeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        ActivityDelegate delegate = this.owner.popup;
        delegate.modeView.setAlpha(1.0f);
        FadeAnimator animator = delegate.fadeAnimator;
        if (animator != null) {
            animator.setListener(null);
        }
        delegate.fadeAnimator = null;
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
