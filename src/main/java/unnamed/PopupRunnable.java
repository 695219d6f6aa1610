package unnamed;

import android.view.View;

/* Posted task that either refreshes pending panels or shows the mode popup, fading it in when the decor is laid out. */
public final class PopupRunnable implements Runnable {

    /* Execution mode; 0 = refresh pending panels, otherwise show the mode popup */
    public final int mode;
    /* Owner of the popup and panel state */
    public final ActivityDelegate popup;

    public PopupRunnable(ActivityDelegate popup, int i) {
        mode = i;
        this.popup = popup;
    }

    @Override
    public final void run() {
        int i = mode;
        ActivityDelegate delegate = this.popup;
        switch (i) {
            case 0:
                if ((delegate.pendingPanelFeatures & 1) != 0) {
                    delegate.refreshPanel(0);
                }
                // Only bits 1 and 0x1000 trigger a refresh; any other pending bits are cleared
                // below without one.
                if ((delegate.pendingPanelFeatures & 0x1000) != 0) {
                    delegate.refreshPanel(108);
                }
                // Clearing the flag lets the next panel request post a new run.
                delegate.panelRefreshPosted = false;
                delegate.pendingPanelFeatures = 0;
                break;
            default:
                delegate.modePopup.showAtLocation(delegate.modeView, 55, 0, 0);
                FadeAnimator animator = delegate.fadeAnimator;
                if (animator != null) {
                    // Stops an earlier fade so two animators never drive the same alpha.
                    animator.cancel();
                }
                if (delegate.decorReady) {
                    View view = delegate.decorView;
                    // Fades only when the decor view exists and is laid out; otherwise the view
                    // shows fully opaque at once.
                    if (view != null && view.isLaidOut()) {
                        // Starts from 0 so the fade runs from 0 to 1.
                        delegate.modeView.setAlpha(0.0f);
                        FadeAnimator fade = ViewStyler.animate(delegate.modeView);
                        fade.alpha(1.0f);
                        delegate.fadeAnimator = fade;
                        fade.setListener(new FadeListener(0, this));
                        // Leaves before the immediate-show lines, so those never override the
                        // fade.
                        break;
                    }
                }
                delegate.modeView.setAlpha(1.0f);
                delegate.modeView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
