/*
 * Registered on each activity by ActivityLifecycleDispatcher: after a resume it tells the shared
 * tracker, and after a start it raises the started count.
 */
package unnamed;

import android.app.Activity;

public final class ForegroundTracker extends ActivityCallbacksAdapter {

    final ProcessLifecycleTracker ProcessLifecycleOwner;

    public ForegroundTracker(ProcessLifecycleTracker owner) {
        this.ProcessLifecycleOwner = owner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.ProcessLifecycleOwner.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker owner = this.ProcessLifecycleOwner;
        owner.startedCounter++;
        // ON_START is sent only when the first activity starts after ON_STOP was sent; clearing
        // stopSent keeps later starts from sending it again.
        if (owner.startedCounter == 1 && owner.stopSent) {
            owner.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            owner.stopSent = false;
        }
    }
}
