package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

/**
 * ActivityManager.getHistoricalProcessExitReasons, which exists from API 30; callers check the
 * level.
 */
public final class ExitInfoCompat {
    private ExitInfoCompat() {
    }

    /**
     * Every exit the system still keeps for packageName (pid 0 and maxNum 0 mean all), newest
     * first.
     */
    public static List<ApplicationExitInfo> getHistoricalExitReasons(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
