// Stand-in for the runnables androidx.core.app.ActivityRecreator posts to the main thread:
// mode 1 records the token of the activity being recreated in its ActivityCallbacks (target,
// value); mode 2 unregisters the ActivityCallbacks (value) from the application (target).
package unnamed;

import android.app.Application;

public final class PostedTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int mode;
    public final boolean flag;

    public PostedTask(Object target, Object value, int mode, boolean flag) {
        this.target = target;
        this.value = value;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (mode == 1) {
            ((ActivityCallbacks) target).currentlyRecreatingToken = value;
        } else {
            ((Application) target).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) value);
        }
    }
}
