// Stand-in for androidx.lifecycle.ReportFragment.LifecycleCallbacks.registerIn (API 29+):
// registers lifecycle callbacks on one activity.
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityCallbacksCompat {
    public static void registerCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
