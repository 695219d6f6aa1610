// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: one lifecycle for the whole process,
// CREATED once attached, STARTED while any activity is started, RESUMED while any is resumed; the
// pause and stop are sent 700 ms after the last activity pauses (ActivityLifecycleDispatcher), so
// a configuration change does not flap it. ForegroundTracker and ActivityLifecycleDispatcher keep
// the counters.
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ProcessLifecycleTracker implements LifecycleOwner {
    private static final ProcessLifecycleTracker INSTANCE = new ProcessLifecycleTracker();

    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public Handler handler;
    public final Lifecycle registry = new Lifecycle(this);
    public final Runnable delayedPauseRunnable = () -> {
        dispatchPauseIfNeeded();
        dispatchStopIfNeeded();
    };
    public final LifecycleReportFragment.ActivityInitializationListener initializationListener =
            new LifecycleReportFragment.ActivityInitializationListener() {
                @Override
                public void onCreate() {
                }

                @Override
                public void onStart() {
                    activityStarted();
                }

                @Override
                public void onResume() {
                    activityResumed();
                }
            };
    private ProcessLifecycleTracker() {
    }

    public static ProcessLifecycleTracker get() {
        return INSTANCE;
    }

    /** ProcessLifecycleInitializer: attaches the process lifecycle to the application once. */
    public static ProcessLifecycleTracker init(Context context) {
        INSTANCE.attach(context);
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /** Attaches once per process; StartupFlags is the once flag of the lifecycle dispatcher. */
    public final void attach(Context context) {
        if (StartupFlags.initialized.getAndSet(true)) {
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(this));
    }

    public final void activityStarted() {
        startedCounter++;
        if (startedCounter == 1 && stopSent) {
            registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    public final void activityResumed() {
        resumedCounter++;
        if (resumedCounter == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    private void dispatchPauseIfNeeded() {
        if (resumedCounter == 0) {
            pauseSent = true;
            registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
        }
    }

    private void dispatchStopIfNeeded() {
        if (startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }
}
