// Stand-in for androidx.lifecycle.ReportFragment: drives the lifecycle of an activity that is a
// LifecycleScope (BaseActivity and its subclasses) from the activity's own callbacks. From API 29
// through activity lifecycle callbacks registered on the activity (post-create/start/resume,
// pre-pause/stop/destroy); below 29 through this headless platform fragment, which also tells the
// process lifecycle (processListener) about create/start/resume.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleReportFragment extends android.app.Fragment {
    public static final String REPORT_FRAGMENT_TAG = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";
    /** Read by callers to load this class before using its instances. */
    public static int instanceMarker;

    private static final Set<Activity> injected = Collections.newSetFromMap(new WeakHashMap<>());

    /** Told of the activity's create, start and resume (the process lifecycle). */
    public ActivityInitializationListener processListener;

    public interface ActivityInitializationListener {
        void onCreate();

        void onStart();

        void onResume();
    }

    /** Makes the activity's lifecycle follow its callbacks; repeated calls do nothing. */
    public static void injectIfNeededIn(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            // Unlike androidx.lifecycle.ReportFragment, which registers a new callbacks object on
            // each call, a second call for an activity still in injected registers nothing here;
            // onActivityDestroyed removes it so a later call can register again.
            if (injected.add(activity)) {
                ActivityCallbacksCompat.registerCallbacks(activity, new Callbacks());
            }
            // From API 29 this stub adds no report fragment, so processListener is never told of
            // create, start or resume there; ReportFragment registers the callbacks and also adds
            // the fragment on every API level.
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
            manager.beginTransaction().add(new LifecycleReportFragment(), REPORT_FRAGMENT_TAG).commit();
            manager.executePendingTransactions();
        }
    }

    public static void dispatch(Activity activity, androidx.lifecycle.Lifecycle.Event event) {
        if (activity instanceof LifecycleScope) {
            Lifecycle lifecycle = ((LifecycleScope) activity).getLifecycle();
            if (lifecycle != null) {
                lifecycle.handleLifecycleEvent(event);
            }
        } else if (activity instanceof androidx.lifecycle.LifecycleOwner) {
            androidx.lifecycle.Lifecycle lifecycle = ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof Lifecycle) {
                ((Lifecycle) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    private void dispatch(androidx.lifecycle.Lifecycle.Event event) {
        if (Build.VERSION.SDK_INT < 29) {
            dispatch(getActivity(), event);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (processListener != null) {
            processListener.onCreate();
        }
        dispatch(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (processListener != null) {
            processListener.onStart();
        }
        dispatch(androidx.lifecycle.Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (processListener != null) {
            processListener.onResume();
        }
        dispatch(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(androidx.lifecycle.Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
        processListener = null;
    }

    /** API 29+: the same events from the activity's own lifecycle callbacks. */
    static final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            dispatch(activity, androidx.lifecycle.Lifecycle.Event.ON_CREATE);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            dispatch(activity, androidx.lifecycle.Lifecycle.Event.ON_START);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            dispatch(activity, androidx.lifecycle.Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            dispatch(activity, androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            dispatch(activity, androidx.lifecycle.Lifecycle.Event.ON_STOP);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            dispatch(activity, androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            injected.remove(activity);
        }
    }
}
