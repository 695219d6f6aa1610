package unnamed;

import android.app.Activity;

/**
 * First step of every screen's onCreate: its lifecycle starts following the activity's callbacks.
 */
public final class ActivityInitializer {
    private ActivityInitializer() {
    }

    public static void initialize(Activity activity) {
        LifecycleReportFragment.injectIfNeededIn(activity);
    }
}
