/*
 * Animation-end callback for a PanelController. Mode 0 finishes a hide: it hides the container,
 * resets offsets and releases any pending callback. Any other mode only clears the running
 * animation and asks the container for a new layout.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class PanelTransitionEnd extends DialogFactory {
    public final int mode;
    public final PanelController panel;

    public PanelTransitionEnd(PanelController panelController, int i) {
        super();
        this.mode = i;
        this.panel = panelController;
    }

    @Override
    public final void onAnimationEnd() {
        PanelController panelController;
        switch (this.mode) {
            case 0:
                panelController = this.panel;
                // Translations are reset only when content was animated and a content view exists,
                // so neither view is left offset after hiding.
                if (panelController.animateContent) {
                    View view = panelController.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        panelController.containerView.setTranslationY(0.0f);
                    }
                }
                panelController.containerView.setVisibility(View.GONE);
                panelController.containerView.setTransitioning(false);
                panelController.currentAnimation = null;
                // The pending callback is released with its pending mode, and then both are
                // cleared, so a later end event cannot release it a second time.
                GradientColors monetSelector = panelController.pendingCallback;
                if (monetSelector != null) {
                    monetSelector.release(panelController.pendingMode);
                    panelController.pendingMode = null;
                    panelController.pendingCallback = null;
                }
                View view2 = panelController.overlayView;
                // When present, the overlay asks for window insets to be applied again once the
                // container is gone.
                if (view2 != null) {
                    WeakHashMap weakHashMap = ViewStyler.TAGS;
                    view2.requestApplyInsets();
                    return;
                }
                return;
            default:
                panelController = this.panel;
                // Clearing currentAnimation marks the panel as no longer animating before the
                // relayout.
                panelController.currentAnimation = null;
                panelController.containerView.requestLayout();
                return;
        }
    }
}
