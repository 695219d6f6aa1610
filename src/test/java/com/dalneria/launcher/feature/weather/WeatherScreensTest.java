/*
 * Tests the home weather card, the city manager, the detail page and the settings row against a
 * WeatherServer on a local port. WeatherRepository is a singleton, so setUp gives it a new
 * WeatherStore and clears its cache and pending requests, and tearDown clears the cache again.
 * Without this, data or loads from one test would leak into the next. Most checks poll with a 10 s
 * wall-clock waitFor that idles the main looper, because loads finish on other threads. Expected
 * texts such as the summary for 北京 or 上海 are what the server returns for those cities, while 火星 is
 * a name it does not find.
 */
package com.dalneria.launcher.feature.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.home.MainActivity;
import com.dalneria.launcher.feature.settings.SettingsActivity;
import com.dalneria.launcher.stubserver.WeatherServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppListHolder;
import unnamed.CityNameUtils;
import unnamed.HintPopup;
import unnamed.SettingsCategory;
import unnamed.SettingsRows;
import unnamed.WeatherDetailPresenter;
import unnamed.WeatherRepository;
import unnamed.WeatherStore;
import unnamed.WeatherType;

/** The home weather card, the city manager and the detail page against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreensTest {
    private WeatherServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port for the server.
        server = WeatherServer.start(0);
        app = RuntimeEnvironment.getApplication();
        WeatherRepository.INSTANCE.setWeatherStore(new WeatherStore(app));
        WeatherRepository.INSTANCE.clearCache();
        // Pending requests are cleared so a load left over from an earlier test is not counted or
        // joined.
        WeatherRepository.INSTANCE.getPendingRequests().clear();
    }

    @After
    public void tearDown() {
        server.stop();
        WeatherRepository.INSTANCE.clearCache();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of real time. fail() throws, which ends the loop when the deadline passes.
        long end = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10L);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first row whose name text starts with the given city, so "上海" also matches a
     * name with a suffix. Returns null when no row matches.
     */
    private static View row(WeatherCityManagerActivity manager, String city) {
        LinearLayout list = manager.findViewById(R.id.weather_city_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.weather_city_name).startsWith(city)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Opens the add dialog, types the name and confirms. The dialog is returned so the caller can
     * check whether it closed or stayed open.
     */
    private static Dialog typeCity(WeatherCityManagerActivity manager, String name) {
        manager.findViewById(R.id.weather_city_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.weather_city_input)).setText(name);
        dialog.findViewById(R.id.weather_city_add_confirm).performClick();
        return dialog;
    }

    /** A hint shows when its check runs, 600 ms after the weather is on screen. */
    private static PopupWindow hintShown(HintPopup hint) {
        // Advances the looper by 600 ms so the hint's delayed check runs, then requires its popup
        // to be showing.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(hint.popup != null && hint.popup.isShowing());
        return hint.popup;
    }

    private static boolean opened(Activity activity, Class<?> screen) {
        // Drains started intents until one targets the screen. Intents read here are consumed, so
        // a later call sees only newer ones.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void cardShowsTheErrorOfACityNotFound() throws Exception {
        // The city is chosen before the activity starts, so the card's first load asks for it.
        new CityNameUtils(app).selectCity("火星");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.binding.weatherCard.summary.getText().toString().equals("未找到城市"));
        assertEquals("火星", activity.binding.weatherCard.city.getText().toString());
    }

    @Test
    public void cardShowsTheStoredWeatherWhileTheServerIsSilent() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> first.binding.weatherCard.summary.getText().toString().equals("晴 3°"));
        // A new start: 北京 was stored an hour ago (so it is loaded again), and the server takes the
        // request but does not answer.
        SharedPreferences cache = app.getSharedPreferences("weather_cache", 0);
        // The stored entry's fetchedAt is moved back 3,600,000 ms, one hour.
        String stored = new JSONObject(cache.getString("city_北京", null)).put("fetchedAt", System.currentTimeMillis() - 3_600_000L).toString();
        // The in-memory cache is cleared so the new activity reads the rewritten entry from the
        // preferences.
        WeatherRepository.INSTANCE.clearCache();
        cache.edit().putString("city_北京", stored).putString("last_city", "北京").commit();
        // The server socket on loopback, with a backlog of 50, accepts connections but never
        // replies, and the system property points the app at it. The card must still show the
        // stored summary right after start.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty(WeatherServer.PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals("晴 3°", activity.binding.weatherCard.summary.getText().toString());
        }
        // The closed socket ends the load, which leaves the registry before the next test.
        waitFor(() -> WeatherRepository.INSTANCE.getPendingRequests().isEmpty());
    }

    @Test
    public void firstStartAsksForTheLocationAndReportsADenial() {
        // The family setup flag is set to completed before the start.
        app.getSharedPreferences("family_setup", 0).edit().putBoolean("completed", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        // The denial is passed straight to the activity, and the view model records it in
        // locationDenied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(activity.viewModel.locationDenied);
    }

    @Test
    public void cardHintOpensTheDetailPage() throws Exception {
        // The window is also given focus before the test waits for the weather to appear.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        waitFor(() -> activity.binding.weatherCard.summary.length() > 0);
        // Tapping the shown hint's content must start the detail page.
        hintShown(activity.weatherDetailHintPopup.popup).getContentView().performClick();
        assertTrue(opened(activity, WeatherDetailActivity.class));
    }

    @Test
    public void detailHintShowsOnceForEightSeconds() throws Exception {
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class).setup().get();
        // hintEligible is set by the detail page itself, and the hint check only follows it.
        waitFor(() -> detail.hintEligible);
        PopupWindow popup = hintShown(detail.cityHintPopup);
        // The shown flag is stored as soon as the hint appears, so it is shown only once.
        assertTrue(new CityNameUtils(app).prefs.getBoolean("city_switch_hint_shown_v1", false));
        // After eight seconds of looper time the popup must be gone.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertFalse(popup.isShowing());
    }

    @Test
    public void locatingWithoutAKnownPlaceSaysItFailed() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // A network location with the current time is set as the last known one. Because
        // Robolectric's geocoder resolves no place, locating fails.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        // Robolectric's geocoder knows no place.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        WeatherCityManagerActivity manager = Robolectric.buildActivity(WeatherCityManagerActivity.class).setup().get();
        manager.findViewById(R.id.weather_city_locate).performClick();
        waitFor(() -> app.getString(R.string.weather_location_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A failed locate leaves no location city stored.
        assertEquals(null, new CityNameUtils(app).currentLocation());
    }

    @Test
    public void settingsRowShowsTheCityAndOpensTheManager() throws Exception {
        // Reflection clears AppListHolder's static instance field, so no holder kept from an
        // earlier test serves the settings screen.
        java.lang.reflect.Field holder = AppListHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);
        new CityNameUtils(app).selectCity("上海");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("上海", text(settings.findViewById(R.id.btn_detail_weather), R.id.navigation_value));
        // Taps the weather city row in the Weather category, which must open the city manager.
        SettingsRows.tap(settings, SettingsCategory.Weather, R.string.settings_weather_city_title);
        assertTrue(opened(settings, WeatherCityManagerActivity.class));
    }

    @Test
    public void homeCardShowsTheCityChosenInTheManager() throws Exception {
        // The controller is kept so the home screen can be paused now and resumed after the
        // manager closes.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = home.get();
        TextView city = activity.binding.weatherCard.city;
        TextView line = activity.binding.weatherCard.summary;
        waitFor(() -> line.getText().toString().equals("晴 3°"));
        assertEquals("北京", city.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.weatherCard.root.getVisibility());
        home.pause();

        ActivityController<WeatherCityManagerActivity> controller = Robolectric.buildActivity(WeatherCityManagerActivity.class).setup();
        WeatherCityManagerActivity manager = controller.get();
        // The city is typed with a suffix ("上海市"). The row, the weather and the toast then use
        // "上海", so the manager stores the shorter name.
        Dialog dialog = typeCity(manager, "上海市");
        waitFor(() -> !dialog.isShowing());
        waitFor(() -> row(manager, "上海") != null && text(row(manager, "上海"), R.id.weather_city_weather).equals("小雨 9°"));
        row(manager, "上海").performClick();
        // Choosing a row selects that city and finishes the manager.
        assertTrue(manager.isFinishing());
        assertEquals(app.getString(R.string.weather_city_selected, "上海"), ShadowToast.getTextOfLatestToast());

        // On resume, the card loads the city chosen in the manager.
        home.resume();
        waitFor(() -> line.getText().toString().equals("小雨 9°"));
        assertEquals("上海", city.getText().toString());
    }

    @Test
    public void unknownCityIsRefusedWithItsMessage() throws Exception {
        WeatherCityManagerActivity manager = Robolectric.buildActivity(WeatherCityManagerActivity.class).setup().get();
        Dialog dialog = typeCity(manager, "火星");
        TextView title = dialog.findViewById(R.id.weather_city_add_title);
        // An unknown city keeps the dialog open with the not-found title, re-enables its confirm
        // button and saves nothing.
        waitFor(() -> title.getText().toString().equals(app.getString(R.string.weather_city_not_found)));
        assertTrue(dialog.isShowing());
        // The add card is on again for another name.
        assertTrue(dialog.findViewById(R.id.weather_city_add_confirm).isEnabled());
        assertFalse(new CityNameUtils(app).getSavedCities().contains("火星"));
        assertEquals(null, row(manager, "火星"));
    }

    @Test
    public void deletingTheCurrentCityMakesTheNextOneCurrent() throws Exception {
        CityNameUtils store = new CityNameUtils(app);
        // Two cities are saved, and 上海 is added with coordinates and made current.
        store.selectCity("北京");
        store.addCity("上海", 31.23, 121.47);
        store.selectCity("上海");
        WeatherCityManagerActivity manager = Robolectric.buildActivity(WeatherCityManagerActivity.class).setup().get();
        // Edit mode shows the delete buttons on the rows.
        manager.findViewById(R.id.weather_city_edit).performClick();
        row(manager, "上海").findViewById(R.id.weather_city_delete).performClick();
        // Deleting the current city makes 北京 current and leaves one saved city.
        assertEquals("北京", store.getCurrentCity());
        assertEquals(1, store.getSavedCities().size());
        // The location city went with it.
        assertEquals(null, store.currentLocation());
        assertEquals(null, row(manager, "上海"));
    }

    @Test
    public void deniedLocationSaysSo() {
        // No permission is granted here, so the locate button must ask for coarse location.
        WeatherCityManagerActivity manager = Robolectric.buildActivity(WeatherCityManagerActivity.class).setup().get();
        manager.findViewById(R.id.weather_city_locate).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(manager).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        manager.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.weather_location_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailPageShowsTheDaysInTheThemeOfTheCondition() throws Exception {
        new CityNameUtils(app).selectCity("上海");
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class).setup().get();
        LinearLayout days = detail.findViewById(R.id.weather_days);
        // The detail page is ready once five day rows exist. The first row is labelled today and
        // the second tomorrow.
        waitFor(() -> days.getChildCount() == 5);
        assertEquals("上海", text(detail.binding.root, R.id.weather_detail_city));
        assertEquals("小雨", text(detail.binding.root, R.id.weather_detail_condition));
        assertEquals("9°", text(detail.binding.root, R.id.weather_detail_temperature));

        View today = days.getChildAt(0);
        assertEquals("今天", text(today, R.id.tv_day_relative));
        assertEquals("小雨转中雨", text(today, R.id.tv_day_condition));
        assertEquals("11°", text(today, R.id.tv_day_high));
        assertEquals("7°", text(today, R.id.tv_day_low));
        assertEquals("明天", text(days.getChildAt(1), R.id.tv_day_relative));

        // The presenter's theme kind is RAIN for this condition. The page background is a gradient
        // running from the rain start color to the rain end color.
        assertEquals(WeatherType.RAIN, ((WeatherDetailPresenter) detail.presenter.getValue()).theme.kind);
        int[] page = ((GradientDrawable) detail.binding.root.getBackground()).getColors();
        assertEquals(app.getColor(R.color.weather_rain_page_start), page[0]);
        assertEquals(app.getColor(R.color.weather_rain_page_end), page[1]);
    }
}
