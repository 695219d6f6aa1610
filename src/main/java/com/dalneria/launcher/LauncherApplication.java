package com.dalneria.launcher;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.AppIconCache;
import unnamed.AppListHolder;
import unnamed.AppUtils;
import unnamed.ArrayUtilsKt;
import unnamed.BackgroundTask;
import unnamed.CallDiagnostics;
import unnamed.CornerTreatment;
import unnamed.CornerTreatmentFactory;
import unnamed.CoroutineContexts;
import unnamed.CoroutineScopeImpl;
import unnamed.CrashHandler;
import unnamed.DaemonThreadFactory;
import unnamed.DiagnosticLogger;
import unnamed.DispatchRunnable;
import unnamed.JobBuilder;
import unnamed.Permission;
import unnamed.Poster;
import unnamed.ReportTask;
import unnamed.StringExt;
import unnamed.ThemeUtils;
import unnamed.TraceUtils;
import unnamed.Watchdog;
import unnamed.WatchdogTask;

/**
 * Application entry point: installs the crash handler and main-thread watchdog, starts diagnostics
 * and background work, and applies the saved night mode before any activity is created.
 */
public final class LauncherApplication extends Application {

    public final CoroutineScopeImpl scope = CornerTreatment.createScope(
            AppUtils.plusContext(new JobBuilder(), CoroutineContexts.DEFAULT)
    );

    @Override
    public final void onCreate() {
        super.onCreate();
        TraceUtils.beginTrace("oldlauncher.app.init");
        // The crash handler and the main-thread watchdog are not installed under Robolectric
        synchronized (CallDiagnostics.crashHandlerLock) {
            // The flag is read and set under the lock, so the handler is installed at most once
            // per process even if onCreate runs again.
            if (!CallDiagnostics.crashHandlerInstalled) {
                // Robolectric is detected by a case-insensitive substring match on manufacturer,
                // model or fingerprint; any one match skips installation.
                boolean robolectric = false;
                Iterator iterator = ArrayUtilsKt.toList(
                        new String[]{Build.MANUFACTURER, Build.MODEL, Build.FINGERPRINT}).iterator();
                while (iterator.hasNext()) {
                    if (StringExt.contains((String) iterator.next(), "robolectric", true)) {
                        robolectric = true;
                        break;
                    }
                }
                if (!robolectric) {
                    Context appContext = getApplicationContext();
                    // The existing default handler is handed to CrashHandler rather than dropped.
                    Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previousHandler, appContext));
                    CallDiagnostics.crashHandlerInstalled = true;
                }
            }
        }
        synchronized (CallDiagnostics.watchdogLock) {
            if (!CallDiagnostics.watchdogStarted) {
                boolean robolectric = false;
                Iterator iterator = ArrayUtilsKt.toList(
                        new String[]{Build.MANUFACTURER, Build.MODEL, Build.FINGERPRINT}).iterator();
                while (iterator.hasNext()) {
                    if (StringExt.contains((String) iterator.next(), "robolectric", true)) {
                        robolectric = true;
                        break;
                    }
                }
                if (!robolectric) {
                    // Marked as started before the watchdog is built, while still holding the
                    // lock, so a second pass cannot start another one.
                    CallDiagnostics.watchdogStarted = true;
                    Context appContext = getApplicationContext();
                    Watchdog watchdog = new Watchdog();
                    Handler handler = new Handler(Looper.getMainLooper());
                    Thread mainThread = Looper.getMainLooper().getThread();
                    Poster poster = new Poster(watchdog, handler, 8, false);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The heartbeat is seeded with the current uptime under the watchdog's own
                    // monitor before anything is posted, so the first check has a fresh timestamp.
                    synchronized (watchdog) {
                        watchdog.lastHeartbeat = uptimeMillis;
                        watchdog.reported = false;
                    }
                    handler.post(poster);
                    // Checks the main thread every second, starting after 8 seconds
                    Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory())
                            .scheduleAtFixedRate(new WatchdogTask(watchdog, mainThread, appContext, 2),
                                    8000L, 1000L, TimeUnit.MILLISECONDS);
                }
            }
        }
        DiagnosticLogger logger = DiagnosticLogger.INSTANCE;
        if (DiagnosticLogger.isEnabled()) {
            Context appContext = getApplicationContext();
            AppUtils.startCoroutine(
                    DiagnosticLogger.scope,
                    null,
                    null,
                    new ReportTask(appContext, null, 7),
                    3
            );
        }
        // Runs on the application scope, which this class never cancels, so the task lives as long
        // as the process.
        AppUtils.startCoroutine(
                scope,
                null,
                null,
                new BackgroundTask(this, null, 3),
                3
        );
        AppListHolder launcherPreferences = AppListHolder.companion.fromContext(this);
        String theme = launcherPreferences.store.snapshot().theme;
        // "light" maps to 1 and "dark" to 2; any other stored theme maps to -1.
        ThemeUtils.applyNightMode(CornerTreatmentFactory.matches(theme, "light") ? 1 : CornerTreatmentFactory.matches(theme, "dark") ? 2 : -1);
        // Posted to the main looper to run 3 seconds after startup, off the launch path.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(9, this), 3_000L);
        TraceUtils.endTrace(this, "oldlauncher.app.init");
        // Registration happens after the init trace has ended, so it is not part of the measured
        // span.
        logger.register(this, Permission.DEFAULT);
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Every listed level clears the icon cache; levels not listed, such as
        // TRIM_MEMORY_RUNNING_MODERATE, leave it alone.
        switch (level) {
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_RUNNING_CRITICAL:
            case TRIM_MEMORY_RUNNING_LOW:
                AppIconCache cache = AppIconCache.INSTANCE;
                AppIconCache.clearCache(null);
                break;
        }
    }

    public static final int INITIAL_VALUE = 0;
}
