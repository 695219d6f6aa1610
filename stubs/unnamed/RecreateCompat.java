// Stand-in for androidx.core.app.ActivityRecreator's reflective handles (API 26-27 recreate that
// keeps the activity's state): handler = the main-thread handler; method =
// ActivityThread.requestRelaunchActivity; primaryField / secondaryField =
// ActivityThread.performStopActivity (3 and 2 parameters); tokensByActivity = Activity.mToken and
// instancesByActivity = Activity.mMainThread (read with .get(activity)). Any that cannot be found
// is null, and the platform recreate() is used.
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class RecreateCompat {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = find("android.app.ActivityThread");
    public static final Field instancesByActivity = field("mMainThread");
    public static final Field tokensByActivity = field("mToken");
    public static final Method primaryField = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method secondaryField = method("performStopActivity", IBinder.class, boolean.class);
    public static final Method method = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
            android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class, boolean.class)
            : null;

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method m = activityThreadClass.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }

    /** ActivityRecreator.queueOnStopIfNecessary: stops the old instance the platform forgot. */
    static boolean queueOnStopIfNecessary(Object currentlyRecreatingToken, int recordedPid, Activity activity) {
        try {
            Object token = tokensByActivity.get(activity);
            if (token != currentlyRecreatingToken || activity.hashCode() != recordedPid) {
                return false;
            }
            Object activityThread = instancesByActivity.get(activity);
            // Failures are dropped silently here, where the library logs them; a plain
            // RuntimeException whose message starts with "Unable to stop" is still rethrown on the
            // main thread, as in the library.
            handler.postAtFrontOfQueue(() -> {
                try {
                    if (primaryField != null) {
                        primaryField.invoke(activityThread, token, false, "AppCompat recreation");
                    } else if (secondaryField != null) {
                        secondaryField.invoke(activityThread, token, false);
                    }
                } catch (RuntimeException e) {
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable ignored) {
                }
            });
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
