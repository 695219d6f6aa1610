/*
 * Robolectric tests of the launcher's Application: its delayed start-up step, the night mode it
 * sets from the stored dark_mode preference, the memory-trim levels that drop cached icons, and
 * its boot and package-replaced handling. Each test first rebuilds the process-wide preferences
 * and home singletons, so nothing written by another test is seen here. The start-up test needs a
 * launchable package installed before the clock moves, because the warm-up it triggers lists
 * launcher apps. Channels are read back through the NotificationManager fetched in setup.
 */
package com.dalneria.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.dalneria.launcher.feature.home.MainActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.AppIconCache;
import unnamed.AppLocaleManager;
import unnamed.HomeAppListSupportKt;
import unnamed.HomeAppRepository;
import unnamed.RawApp;

@RunWith(RobolectricTestRunner.class)
public class LauncherApplicationTest {
    private LauncherApplication app;
    private NotificationManager notifications;

    @Before
    public void fresh() throws Exception {
        // Resets the shared preferences and home singletons before the Application is fetched, so
        // values left by earlier tests cannot leak into this one.
        FreshSingletons.preferencesAndHome();
        app = (LauncherApplication) RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
    }

    @Test
    public void startAppliesTheStoredThemeAndThreeSecondsLaterCreatesTheCallChannelAndWarmsTheAppList() throws Exception {
        // The channel must be absent beforehand, so the later non-null check proves the delayed
        // step created it.
        assertNull(notifications.getNotificationChannel("incoming_call"));
        // Installs one package whose Main activity answers MAIN with CATEGORY_LAUNCHER, so it is
        // the only app the warm-up can find.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.alpha";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        packages.installPackage(info);
        ComponentName main = new ComponentName(info.packageName, "com.example.alpha.Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);

        // Moves the main looper's clock forward three seconds, running everything posted with up
        // to that delay, the start-up step included.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotNull(notifications.getNotificationChannel("incoming_call"));
        // The warm-up runs in the background: the repository's list of all apps gets cached.
        for (int i = 0; i < 300 && (HomeAppRepository.Companion.getInstance() == null
                || HomeAppListSupportKt.getPinnedPackages(HomeAppRepository.Companion.getInstance()) == null); i++) {
            // At most 300 rounds of 10 ms, about 3 s, for the background load; the loop stops as
            // soon as the repository exists and holds a list.
            Thread.sleep(10);
        }
        List<RawApp> apps = HomeAppListSupportKt.getPinnedPackages(HomeAppRepository.Companion.getInstance());
        // Exactly one entry, since only the package installed above declares a launcher activity.
        assertEquals(1, apps.size());
        assertEquals("com.example.alpha", apps.get(0).packageName);

        // The theme is read at start: "dark" is night mode 2, "light" 1.
        app.getSharedPreferences("launcher_prefs", 0).edit().putString("dark_mode", "dark").commit();
        // onCreate is called again by hand so it rereads the value; commit() writes synchronously,
        // so the new value is already stored.
        app.onCreate();
        assertEquals(2, AppLocaleManager.defaultNightMode);
        app.getSharedPreferences("launcher_prefs", 0).edit().putString("dark_mode", "light").commit();
        app.onCreate();
        assertEquals(1, AppLocaleManager.defaultNightMode);
        app.getSharedPreferences("launcher_prefs", 0).edit().putString("dark_mode", "system").commit();
        app.onCreate();
        // "system" yields -1.
        assertEquals(-1, AppLocaleManager.defaultNightMode);
    }

    @Test
    public void trimmingMemoryClearsTheIconCacheOnlyAtTheListedLevels() {
        // One 4x4 bitmap under a single key; whether it survives each trim call shows which levels
        // clear the cache.
        AppIconCache.memoryCache.put("app:x:56:0", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // RUNNING_MODERATE does not clear the cache, so the entry is still present.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
        assertNotNull(AppIconCache.memoryCache.get("app:x:56:0"));
        // UI_HIDDEN does, so the same lookup now returns null.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertNull(AppIconCache.memoryCache.get("app:x:56:0"));
    }

    @Test
    public void bootCreatesTheChannelAndBringsHomeForwardWhenItIsTheHomeApp() {
        // Boot alone creates the channel but starts no activity, because the app does not yet hold
        // the home role.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertNotNull(notifications.getNotificationChannel("incoming_call"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Once ROLE_HOME is held, the package-replaced broadcast starts MainActivity.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_HOME);
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        ShadowLooper.idleMainLooper();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The start comes from a non-activity context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
