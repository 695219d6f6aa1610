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
}
