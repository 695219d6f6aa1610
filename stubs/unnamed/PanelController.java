// Stand-in for androidx.appcompat.app.WindowDecorActionBar (its hide/show of the action bar
// container): slides the container out or in, and PanelTransitionEnd finishes each transition.
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.ActionBarContextView;

public final class PanelController {
    public final ActionBarContextView containerView;
    /** The content below the bar, moved with it when animateContent is set. */
    public View contentView;
    /** The overlay layout whose insets are applied again after the bar hides. */
    public View overlayView;
    public boolean animateContent;
    public ViewPropertyAnimator currentAnimation;
    /** Callback of a pending action mode, released with pendingMode once the bar is hidden. */
    public GradientColors pendingCallback;
    public Object pendingMode;

    public PanelController(ActionBarContextView containerView, View contentView, View overlayView) {
        this.containerView = containerView;
        this.contentView = contentView;
        this.overlayView = overlayView;
    }

    /** Slides the bar up out of view; PanelTransitionEnd(0) hides it at the end. */
    public void doHide() {
        ViewPropertyAnimator running = this.currentAnimation;
        if (running != null) {
            running.cancel();
        }
        this.containerView.setAlpha(1.0f);
        this.containerView.setTransitioning(true);
        float endY = -this.containerView.getHeight();
        if (this.animateContent && this.contentView != null) {
            this.contentView.animate().translationY(endY).setDuration(250L);
        }
        PanelTransitionEnd end = new PanelTransitionEnd(this, 0);
        ViewPropertyAnimator anim = this.containerView.animate().translationY(endY).setDuration(250L).withEndAction(end::onAnimationEnd);
        this.currentAnimation = anim;
        anim.start();
    }

    /** Slides the bar in from above; PanelTransitionEnd(1) re-lays it out at the end. */
    public void doShow() {
        ViewPropertyAnimator running = this.currentAnimation;
        if (running != null) {
            running.cancel();
        }
        this.containerView.setVisibility(View.VISIBLE);
        this.containerView.setTranslationY(-this.containerView.getHeight());
        if (this.animateContent && this.contentView != null) {
            this.contentView.setTranslationY(-this.containerView.getHeight());
            this.contentView.animate().translationY(0.0f).setDuration(250L);
        }
        PanelTransitionEnd end = new PanelTransitionEnd(this, 1);
        ViewPropertyAnimator anim = this.containerView.animate().translationY(0.0f).setDuration(250L).withEndAction(end::onAnimationEnd);
        this.currentAnimation = anim;
        anim.start();
    }
}
