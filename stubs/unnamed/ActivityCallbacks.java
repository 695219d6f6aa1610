// Stand-in for androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks: watches the activity
// being recreated; when the old instance is stopped-but-not-destroyed after the relaunch, it asks
// RecreateCompat to stop it (the platform bug on API 26-27 this works around).
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;
    public final int recordedPid;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public ActivityCallbacks(Activity activity) {
        this.activity = activity;
        this.recordedPid = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (this.activity == a) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (destroyed && !stopQueued && !started
                && RecreateCompat.queueOnStopIfNecessary(currentlyRecreatingToken, recordedPid, a)) {
            stopQueued = true;
            currentlyRecreatingToken = null;
        }
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (this.activity == a) {
            this.activity = null;
            destroyed = true;
        }
    }
}
