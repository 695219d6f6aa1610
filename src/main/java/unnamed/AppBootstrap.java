package unnamed;

import android.content.Context;

/**
 * The app's own start-up step (DispatchRunnable 9, a few seconds after the process starts, also
 * when it starts for BOOT_COMPLETED): fall detection comes back when it is on. The diagnostics
 * start-up (LauncherHelpers.initialize) follows through CoroutineDelays.init.
 */
public final class AppBootstrap {
    private AppBootstrap() {
    }

    public static void initialize(Context context) {
        FallServiceStarter.sync(context);
    }
}
