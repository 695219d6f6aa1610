package unnamed;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * A merged class of static helpers.
 *
 * Library static: closeFinally(closeable, cause) = kotlin.io.closeFinally (the end of use {}).
 *
 * App static: collectDiagnostics(context), the facts the settings page exports as the diagnostics
 * report (CoroutineDelays.formatDiagnostics turns them into text).
 */
public final class ResultKt {
    private ResultKt() {
    }

    /**
     * Closes closeable. With a cause (the block failed), an exception from close is added to the
     * cause as suppressed instead of replacing it.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    /**
     * The diagnostics report as (name, value) pairs, in this order: app and device, the states the
     * launcher depends on (default home, permissions, notifications, overlay, battery
     * optimization), then the app's diagnostics log.
     */
    public static List<Pair<String, Object>> collectDiagnostics(Context context) {
        List<Pair<String, Object>> entries = new ArrayList<>();
        String packageName = context.getPackageName();
        entries.add(new Pair<>("package", packageName));
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            long versionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
            entries.add(new Pair<>("version", info.versionName + " (" + versionCode + ")"));
        } catch (PackageManager.NameNotFoundException e) {
            entries.add(new Pair<>("version", "unknown"));
        }
        entries.add(new Pair<>("device", Build.MANUFACTURER + " " + Build.MODEL));
        entries.add(new Pair<>("android", Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")"));
        entries.add(new Pair<>("default_launcher", ResourceUtils.isDefaultLauncher(context)));
        String[] permissions = {
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        for (String permission : permissions) {
            boolean granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            entries.add(new Pair<>(permission, granted));
        }
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        entries.add(new Pair<>("notifications_enabled",
                notifications != null && notifications.areNotificationsEnabled()));
        entries.add(new Pair<>("overlay_allowed", Settings.canDrawOverlays(context)));
        PowerManager power = context.getSystemService(PowerManager.class);
        entries.add(new Pair<>("ignoring_battery_optimizations",
                power != null && power.isIgnoringBatteryOptimizations(packageName)));
        DiagnosticLogger.attach(context);
        String log;
        synchronized (DiagnosticLogger.INSTANCE) {
            log = DiagnosticLogger.logBuffer.toString();
        }
        entries.add(new Pair<>("log", "\n" + log));
        return entries;
    }
}
