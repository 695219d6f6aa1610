/*
 * Forwards activity lifecycle callbacks into a shared ProcessLifecycleTracker, which counts
 * started and resumed activities across the process. On pre-create it registers a
 * ForegroundTracker on the activity, and that tracker raises the counters; pause and stop here
 * lower them. When the resumed count reaches zero, a delayed pause runnable is posted. When the
 * started count reaches zero after a pause was reported, ON_STOP is sent once and stopSent is set,
 * so a later first start can send ON_START.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleDispatcher extends ActivityCallbacksAdapter {

    final ProcessLifecycleTracker ProcessLifecycleOwner;

    public ActivityLifecycleDispatcher(ProcessLifecycleTracker processLifecycleOwner) {
        this.ProcessLifecycleOwner = processLifecycleOwner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        // Below API 29 the report fragment is found by its tag and given the tracker's
        // initialization listener; the getClass call throws if no fragment has that tag.
        if (Build.VERSION.SDK_INT < 29) {
            Fragment fragment = activity.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            fragment.getClass();
            int i = LifecycleReportFragment.instanceMarker;
            LifecycleReportFragment reportFragment = (LifecycleReportFragment) fragment;
            reportFragment.processListener = ProcessLifecycleOwner.initializationListener;
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        ActivityCallbacksCompat.registerCallbacks(activity, new ForegroundTracker(ProcessLifecycleOwner));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessLifecycleOwner.resumedCounter--;
        ProcessLifecycleTracker owner = ProcessLifecycleOwner;
        if (owner.resumedCounter == 0) {
            Handler handler = owner.handler;
            handler.getClass();
            // The pause is not reported here: the runnable runs on the tracker's handler 700 ms
            // later.
            handler.postDelayed(owner.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessLifecycleOwner.startedCounter--;
        ProcessLifecycleTracker owner = ProcessLifecycleOwner;
        // ON_STOP needs pauseSent, so stopping the last activity before the delayed pause has run
        // sends nothing here.
        if (owner.startedCounter == 0 && owner.pauseSent) {
            owner.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            owner.stopSent = true;
        }
    }
}
