/*
 * Robolectric tests of the app-management screen, which lists installed launcher apps and lets a
 * tick decide whether each one appears on the home screen. Tests install packages through the
 * shadow package manager, build the activity, and then poll the main looper, because the list
 * loads on the IO dispatcher and its result is posted back. Ticking a row writes to the selected
 * set and the saved order held by AppListHolder. The tests check those stores and also run the
 * same AppListLoader the home screen uses, so both screens are seen to agree. Package broadcasts
 * make the open screen reload.
 */
package com.dalneria.launcher.feature.appmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import com.dalneria.launcher.FreshSingletons;

import unnamed.AppEntry;
import unnamed.AppItemHolder;
import unnamed.AppListHolder;
import unnamed.AppListLoader;
import unnamed.HomeAppItem;
import unnamed.HomeAppListSupportKt;
import unnamed.HomeAppRepository;

@RunWith(RobolectricTestRunner.class)
public class AppManageActivityTest {

    @Before
    public void freshSettings() throws Exception {
        // The launcher preferences are a process singleton; each test starts from its own app.
        FreshSingletons.preferencesAndHome();
    }

    /**
     * Labels the application and its Main activity, then registers a MAIN/LAUNCHER filter so
     * queries for launcher activities return this package.
     */
    private static void install(String packageName, String label) throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // The same label on the activity, so the row shows it whichever of the two labels the list
        // reads.
        packages.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    /** Runs the main looper until done holds (the apps load on the IO dispatcher). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s; each round idles the main looper so results posted
        // from IO are delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A final idle flushes work posted during the last poll; if the condition still fails, the
        // assertion fails the test instead of returning quietly.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Looks a row up by package name, since the test does not fix the list order; returns -1 if
     * the package is absent.
     */
    private static int indexOf(List<?> rows, String packageName) {
        for (int i = 0; i < rows.size(); i++) {
            if (((AppEntry) rows.get(i)).packageName.equals(packageName)) {
                return i;
            }
        }
        return -1;
    }

    /** The row the list shows at position, after a layout pass. */
    private static AppItemHolder rowAt(AppManageActivity activity, int position) {
        // RecyclerView creates view holders only after measure and layout; an exact 1080x1920 pass
        // makes the visible rows exist so they can be found by position.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        AppItemHolder row = (AppItemHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
        // A null holder means that position was not laid out.
        assertNotNull(row);
        return row;
    }

    /** The packages the next home screen shows (a loader over the process's repository, as MainActivity's model loads it). */
    @SuppressWarnings("unchecked")
    private static List<String> homePackages(AppManageActivity activity) throws Exception {
        // A new loader over the process repository and the settings holder reads the current
        // selection rather than an earlier snapshot.
        AppListLoader loader = new AppListLoader(HomeAppListSupportKt.getInstance(HomeAppRepository.Companion, activity), AppListHolder.getInstance(activity));
        // runBlocking drives the suspend load on this thread, passing the coroutine's continuation
        // as load's last argument.
        List<HomeAppItem> items = (List<HomeAppItem>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, completion) -> loader.load((Continuation) completion));
        List<String> packages = new ArrayList<>();
        for (HomeAppItem item : items) {
            packages.add(item.packageName);
        }
        return packages;
    }

    @Test
    public void listsLaunchableAppsAndCheckingOnePutsItOnTheHomeScreen() throws Exception {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        AppManageActivity activity = Robolectric.buildActivity(AppManageActivity.class).setup().get();
        // Waits until both installed apps are listed.
        await(() -> activity.adapter.itemCount() == 2);

        List<?> rows = activity.adapter.getCurrentList();
        int beta = indexOf(rows, "com.example.beta");
        assertTrue(indexOf(rows, "com.example.alpha") >= 0 && beta >= 0);
        assertEquals("Beta", ((AppEntry) rows.get(beta)).label);
        // Nothing is selected in fresh preferences, so Beta starts unticked and is missing from
        // the home list.
        assertFalse(((AppEntry) rows.get(beta)).checked);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertFalse(homePackages(activity).contains("com.example.beta"));

        AppItemHolder row = rowAt(activity, beta);
        assertEquals("Beta", row.label.getText().toString());
        // The assertions that follow read the stores straight after the click, so the click must
        // update them synchronously.
        row.check.performClick();

        AppListHolder settings = AppListHolder.getInstance(activity);
        assertTrue(settings.settingsStore.getSelectedPackages().contains("com.example.beta"));
        // A newly ticked package is appended at the end of the saved order.
        assertEquals("com.example.beta", settings.settingsStore.getAppOrder().get(settings.settingsStore.getAppOrder().size() - 1));
        List<String> home = homePackages(activity);
        assertTrue(home.contains("com.example.beta"));
        // Alpha was never ticked, so only the chosen app joins the home list.
        assertFalse(home.contains("com.example.alpha"));
        // The adapter's own copy of the row is refreshed asynchronously, so it is polled rather
        // than read once.
        await(() -> ((AppEntry) activity.adapter.getItem(beta)).checked);

        // Unchecking takes it off again.
        row = rowAt(activity, beta);
        // The holder is looked up again after a fresh layout, because the list may have rebound
        // the row.
        assertTrue(row.check.isChecked());
        row.check.performClick();
        // Unticking removes the package from both the selected set and the order, not from just
        // one of them.
        assertFalse(settings.settingsStore.getSelectedPackages().contains("com.example.beta"));
        assertFalse(settings.settingsStore.getAppOrder().contains("com.example.beta"));
        assertFalse(homePackages(activity).contains("com.example.beta"));
    }

    @Test
    public void theAppsOnTheHomeScreenAreTicked() throws Exception {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        // The selected set is written straight to launcher_prefs before the activity starts, as if
        // the app had been chosen earlier.
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher_prefs", 0).edit()
                .putStringSet("selected_packages", Collections.singleton("com.example.alpha")).commit();
        AppManageActivity activity = Robolectric.buildActivity(AppManageActivity.class).setup().get();
        await(() -> activity.adapter.itemCount() == 2);
        List<?> rows = activity.adapter.getCurrentList();
        // Alpha is in the stored set, so its box is ticked; Beta is not in it and stays unticked.
        assertTrue(rowAt(activity, indexOf(rows, "com.example.alpha")).check.isChecked());
        assertFalse(rowAt(activity, indexOf(rows, "com.example.beta")).check.isChecked());
    }

    @Test
    public void withNoOtherAppsTheEmptyTextShows() throws Exception {
        AppManageActivity activity = Robolectric.buildActivity(AppManageActivity.class).setup().get();
        // With no other apps the load ends with the empty text shown; waiting for that text
        // instead of for a zero count keeps the check from passing before the load has run.
        await(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.adapter.itemCount());
    }

    @Test
    public void anInstalledPackageIsListedAfterTheBroadcast() throws Exception {
        AppManageActivity activity = Robolectric.buildActivity(AppManageActivity.class).setup().get();
        await(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        install("com.example.gamma", "Gamma");
        // The package name is carried in a package: URI, the form Android uses for package events.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                android.net.Uri.fromParts("package", "com.example.gamma", null)));
        // After the broadcast the list reloads with the one new app, and the empty text hides.
        await(() -> activity.adapter.itemCount() == 1);
        assertEquals("com.example.gamma", ((AppEntry) activity.adapter.getItem(0)).packageName);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }
}
