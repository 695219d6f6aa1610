/*
 * Robolectric tests of the home screen: the header clock, the two fixed phone and video-call tiles
 * followed by the chosen launchable apps in saved order, and the status panel for empty and failed
 * loads. They also cover tap and long-press opening, drag reordering and the layout lock, the icon
 * cache in memory and on disk, and the first-start path through family setup to the device
 * settings. Each test installs packages through the shadow package manager and writes choices
 * straight into launcher_prefs. It then starts MainActivity through home(), which waits for an
 * exact item count and lays out the grid so card holders exist. The repository caches its app list
 * between loads, and only package broadcasts refresh it.
 */
package com.dalneria.launcher.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalneria.launcher.FreshSingletons;
import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;
import com.dalneria.launcher.feature.settings.SettingsActivity;
import com.dalneria.launcher.feature.setup.FamilySetupActivity;
import com.dalneria.launcher.feature.videocall.VideoCallActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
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
import org.robolectric.shadows.ShadowToast;

import unnamed.AppGridAdapter;
import unnamed.AppIconCache;
import unnamed.AppIconLoader;
import unnamed.AppListHolder;
import unnamed.AppListLoader;
import unnamed.CardItemViewHolder;
import unnamed.HomeAppItem;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;

    @Before
    public void fresh() throws Exception {
        // Resets the home singleton as well as the preferences, so no app list cached by another
        // test carries over.
        FreshSingletons.preferencesAndHome();
        app = RuntimeEnvironment.getApplication();
    }

    private void install(String pkg) {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        packages.installPackage(info);
        // A solid red icon lets the icon test check the pixels of the rendered bitmap.
        packages.setApplicationIcon(pkg, new ColorDrawable(Color.RED));
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    private void uninstall(String pkg) {
        // Removes the launcher activity as well as the package, so launcher queries stop returning
        // it; the error test below removes only the package.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName(pkg, pkg + ".Main"));
        shadowOf(app.getPackageManager()).removePackage(pkg);
    }

    /** Chooses the home packages and their saved order, as the settings write them. */
    private void choose(String order, String... packages) {
        // commit() writes synchronously, so the activity sees the selection and order as soon as
        // it is built.
        app.getSharedPreferences("launcher_prefs", 0).edit()
                .putStringSet("selected_packages", new HashSet<>(Arrays.asList(packages)))
                .putString("app_order", order).commit();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep, about 5 s, so results from IO reach the
        // main thread.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts home as the launcher does; family setup is done unless asked otherwise. */
    private MainActivity home(boolean setupDone, int items) throws Exception {
        // The completed flag in family_setup decides whether home sends the user to family setup
        // first.
        app.getSharedPreferences("family_setup", 0).edit().putBoolean("completed", setupDone).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // items counts the two fixed tiles plus every loaded app, so 2 means no apps are shown.
        await(() -> activity.adapter.itemCount() == items);
        // An exact 1080x1920 measure and layout creates the card holders that card() looks up by
        // position.
        activity.binding.appGrid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.binding.appGrid.layout(0, 0, 1080, 1920);
        return activity;
    }

    private static List<String> packages(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(((HomeAppItem) item).packageName);
        }
        return names;
    }

    private static CardItemViewHolder card(MainActivity activity, int position) {
        // Returns null when that position has no bound holder.
        return (CardItemViewHolder) activity.binding.appGrid.findViewHolderForAdapterPosition(position);
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An explicit intent reports its component's class; an intent that names only a package
        // reports the package name.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getPackage();
    }

    @Test
    public void homeShowsClockTilesAndEmptyStatusAndBackStaysHome() throws Exception {
        MainActivity activity = home(true, 2);
        // The clock shows two-digit hours and minutes.
        assertTrue(activity.binding.header.timeView.getText().toString().matches("\\d\\d:\\d\\d"));
        assertFalse(activity.binding.header.dateView.getText().toString().isEmpty());
        assertTrue(activity.binding.header.lunarView.getText().toString().startsWith("农历"));
        // With no apps chosen, only the phone and video tiles appear, in that order.
        assertEquals(Arrays.asList("phone", "wechat_video"), packages(activity.adapter.getCurrentList()));
        assertEquals(app.getString(R.string.home_item_phone), card(activity, 0).name.getText().toString());
        assertEquals(app.getString(R.string.home_item_wechat_video), card(activity, 1).name.getText().toString());

        // No chosen apps: the status says so and its button leads to the settings.
        assertEquals(View.VISIBLE, activity.binding.status.statusContainer.getVisibility());
        assertEquals(app.getString(R.string.home_status_empty_title), activity.binding.status.titleView.getText().toString());
        assertEquals(app.getString(R.string.action_go_to_settings), activity.binding.status.actionButton.getText().toString());
        // When the list is empty, the status button opens the settings screen.
        activity.binding.status.actionButton.performClick();
        assertEquals(SettingsActivity.class.getName(), started(activity));

        // Back on home neither finishes the activity nor leaves it; a toast is shown instead.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.home_toast_already_here), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeListsTheTilesThenChosenLaunchableAppsInSavedOrderAndReloadsOnPackageChange() throws Exception {
        install("com.example.alpha");
        install("com.example.beta");
        install("com.example.other");
        // The saved order puts beta before alpha. The selection also names com.example.gone, which
        // is not installed, while com.example.other is installed but never chosen.
        choose("com.example.beta,com.example.alpha", "com.example.alpha", "com.example.beta", "com.example.gone");
        MainActivity activity = home(true, 4);
        // Tiles come first, then the chosen apps in saved order; the missing and unchosen packages
        // are left out, which gives 4 items.
        assertEquals(Arrays.asList("phone", "wechat_video", "com.example.beta", "com.example.alpha"),
                packages(activity.adapter.getCurrentList()));
        assertEquals(View.GONE, activity.binding.status.statusContainer.getVisibility());

        // The list is cached: a vanished package stays until the change is announced.
        uninstall("com.example.beta");
        // A second loader over the same repository returns the cached list, so beta still counts
        // even though it was uninstalled.
        AppListLoader loader = new AppListLoader(activity.viewModel.repository, AppListHolder.getInstance(app));
        List<?> cached = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, completion) -> loader.load((Continuation) completion));
        assertEquals(4, cached.size());
        // The PACKAGE_REMOVED broadcast makes the activity reload, so beta goes and alpha moves up
        // to index 2.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", "com.example.beta", null)));
        await(() -> activity.adapter.itemCount() == 3);
        assertEquals("com.example.alpha", packages(activity.adapter.getCurrentList()).get(2));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoadsAgain() throws Exception {
        install("com.example.alpha");
        choose("", "com.example.alpha");
        // Robolectric's package manager throws when a package is gone but its launcher activity is not.
        shadowOf(app.getPackageManager()).removePackage("com.example.alpha");
        app.getSharedPreferences("family_setup", 0).edit().putBoolean("completed", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This load fails, so the status panel is expected to show the error title.
        String error = app.getString(R.string.home_status_error_title);
        // Waits on the title text, because a failed load gives no item count to wait for.
        await(() -> error.equals(activity.binding.status.titleView.getText().toString()));
        assertEquals(app.getString(R.string.action_retry), activity.binding.status.actionButton.getText().toString());

        // Reinstalling before the retry lets the second load succeed with the two tiles plus
        // alpha.
        install("com.example.alpha");
        activity.binding.status.actionButton.performClick();
        await(() -> activity.adapter.itemCount() == 3);
        assertEquals(View.GONE, activity.binding.status.statusContainer.getVisibility());
    }

    @Test
    public void tappingATileOpensItsTarget() throws Exception {
        install("com.example.alpha");
        choose("", "com.example.alpha");
        MainActivity activity = home(true, 3);
        // Full-card tap starts off (the settings DataStore's default): the icon is the tap target.
        card(activity, 0).icon.performClick();
        // Tile 0 opens the phone contact screen, tile 1 the video call screen, and an app card its
        // own launcher activity.
        assertEquals(PhoneContactActivity.class.getName(), started(activity));
        card(activity, 1).icon.performClick();
        assertEquals(VideoCallActivity.class.getName(), started(activity));
        card(activity, 2).icon.performClick();
        assertEquals("com.example.alpha.Main", started(activity));
    }

    @Test
    public void inLongPressModeOnlyAOneSecondHoldOpens() throws Exception {
        // The value "long" for home_long_press_mode makes a hold, not a tap, open a card.
        app.getSharedPreferences("launcher_prefs", 0).edit().putString("home_long_press_mode", "long").commit();
        MainActivity activity = home(true, 2);
        // Drains every activity started while home opened, so the checks below see only what the
        // touches start.
        while (started(activity) != null) {
            // the location request of the first start
        }
        View target = card(activity, 0).icon;
        long t = SystemClock.uptimeMillis();
        // A press and release 100 ms apart at (10,10) is a plain tap; even after two seconds of
        // looper time nothing has started.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(started(activity));

        // A press held with no release for 1000 ms of looper time opens the phone tile.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(PhoneContactActivity.class.getName(), started(activity));
    }

    @Test
    public void draggingAnAppSavesTheNewOrderUnlessTheLayoutIsLocked() throws Exception {
        install("com.example.alpha");
        install("com.example.beta");
        choose("com.example.alpha,com.example.beta", "com.example.alpha", "com.example.beta");
        MainActivity activity = home(true, 4);
        // Calling the ItemTouchHelper callback directly replays a drag without touch events: read
        // the flags, make one move, then call clearView to end it.
        AppGridAdapter.DragCallback drag = new AppGridAdapter.DragCallback(activity.adapter);
        CardItemViewHolder beta = card(activity, 3);
        // Non-zero movement flags mean an app card can be dragged while the layout is unlocked.
        assertTrue(drag.getMovementFlags(activity.binding.appGrid, beta) != 0);
        // Moving beta from position 3 onto alpha at position 2 swaps the two cards.
        assertTrue(drag.onMove(activity.binding.appGrid, beta, card(activity, 2)));
        // The order is saved only after clearView ends the drag, and asynchronously, so the
        // preference is polled.
        drag.clearView(activity.binding.appGrid, beta);
        await(() -> "com.example.beta,com.example.alpha".equals(
                app.getSharedPreferences("launcher_prefs", 0).getString("app_order", "")));
        assertEquals(Arrays.asList("phone", "wechat_video", "com.example.beta", "com.example.alpha"),
                packages(activity.adapter.getCurrentList()));
        // A fresh layout rebinds the cards, so each name must match the adapter's item at the same
        // position.
        activity.binding.appGrid.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 4; i++) {
            assertEquals(activity.adapter.itemAt(i).appName, card(activity, i).name.getText().toString());
        }

        // The lock is written into the preferences object directly and then announced through
        // persist; the adapter's settings copy picks it up asynchronously.
        AppListHolder.getInstance(app).store.prefs.edit().putBoolean("home_layout_locked", true).commit();
        AppListHolder.getInstance(app).persist("home_layout_locked");
        await(() -> activity.adapter.settings.layoutLocked);
        // Once the layout is locked the callback allows no movement, so the card cannot be
        // dragged.
        assertEquals(0, drag.getMovementFlags(activity.binding.appGrid, beta));
    }

    @Test
    public void anAppIconIsRenderedOnceThenServedFromMemoryAndDisk() throws Exception {
        install("com.example.alpha");
        // A 50 px request yields a 56 px bitmap and writes a file under app-icon-cache; a 52 px
        // request then returns that same object from memory.
        Bitmap icon = loadIcon("com.example.alpha", 50);
        assertEquals(56, icon.getWidth());
        assertTrue(new File(app.getCacheDir(), "app-icon-cache").list().length > 0);
        assertTrue(loadIcon("com.example.alpha", 52) == icon);
        assertEquals(Color.RED, icon.getPixel(5, 5));
        // Out of memory, the disk copy serves it, not the package's (now other) icon.
        AppIconCache.memoryCache.evictAll();
        // The icon is changed to blue after the memory cache is emptied, so a red result proves
        // the bitmap was read from disk.
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.alpha", new ColorDrawable(Color.BLUE));
        Bitmap disk = loadIcon("com.example.alpha", 56);
        assertTrue(disk != icon);
        assertEquals(Color.RED, disk.getPixel(5, 5));
        // A package that is not installed gives null rather than an error.
        assertNull(loadIcon("com.example.missing", 56));
    }

    private Bitmap loadIcon(String pkg, int size) throws Exception {
        // runBlocking drives the suspend loader on this thread, passing the continuation as its
        // last argument.
        return (Bitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, completion) -> AppIconLoader.loadIcon(app, pkg, size, (Continuation) completion));
    }

    @Test
    public void firstStartAsksForFamilySetupThenOnceForTheDeviceSettings() throws Exception {
        // With setup not done, home starts FamilySetupActivity for a result.
        MainActivity activity = home(false, 2);
        ShadowLooper.idleMainLooper();
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FamilySetupActivity.class.getName(), setup.getComponent().getClassName());

        // The flag is set before RESULT_OK is delivered, so home sees setup as complete when the
        // result arrives.
        app.getSharedPreferences("family_setup", 0).edit().putBoolean("completed", true).commit();
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        Intent next;
        String device = null;
        // Drains every started activity and keeps the settings_section extra from the settings
        // start, ignoring all other starts.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && SettingsActivity.class.getName().equals(next.getComponent().getClassName())) {
                device = next.getStringExtra("settings_section");
            }
        }
        assertEquals("device", device);
        // The weather location is asked for once.
        assertTrue(activity.getLocationPreferences().preferences.getBoolean("initial_location_permission_requested", false));

        // A later start with setup done asks for nothing of that again.
        MainActivity again = home(true, 2);
        ShadowLooper.idleMainLooper();
        // With setup done and the one-time requests already recorded in the preferences, this
        // start launches nothing.
        assertNull(started(again));
    }
}
