package unnamed;

import android.app.Activity;

/**
 * Tells whether something already covers the home screen, so a hint popup must wait: the activity
 * is finishing, or its window lost focus to a dialog, popup or another window.
 */
public final class PopupGuard {
    public final Activity activity;

    public PopupGuard(Activity activity) {
        this.activity = activity;
    }

    public final boolean isBlocking() {
        Activity activity = this.activity;
        return activity.isFinishing() || activity.isDestroyed() || !activity.hasWindowFocus();
    }
}
