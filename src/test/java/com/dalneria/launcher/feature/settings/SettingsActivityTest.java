/*
 * Robolectric tests for the settings screen. Each test opens the screen through `open`, finds
 * detail rows by their visible title, taps them, and then checks stored preferences, started
 * intents, shown dialogs and which page is visible. State is shared through the launcher
 * SharedPreferences, the AppListHolder singleton and the contact database, so every test resets
 * the preferences singleton first. Where a value arrives asynchronously, the test polls: it idles
 * the main looper and sleeps briefly until the value appears or a bound is reached. The helpers
 * `row`, `tap` and `choice` find clickable views by their text rather than by their position.
 */
package com.dalneria.launcher.feature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalneria.launcher.FreshSingletons;
import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppListHolder;
import unnamed.SettingsCategory;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void freshSettings() throws Exception {
        // The launcher preferences are a process singleton; each test starts from its own app.
        FreshSingletons.preferences();
    }

    /** The controller of the last opened screen (it follows a recreation). */
    private static ActivityController<SettingsActivity> controller;

    /**
     * A null section opens the screen with no "settings_section" extra, which the tests treat as
     * the default overview.
     */
    private static SettingsActivity open(String section) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        if (section != null) {
            intent.putExtra("settings_section", section);
        }
        // The controller is kept in a static field so that a test whose screen is recreated can
        // fetch the new instance from it afterwards.
        controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        // Runs work posted during create and resume, so rows and summaries are filled in before
        // the caller looks at them.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Opens the same preferences file, under SettingsStore.PREFS_NAME, that the screen writes to,
     * so tests can read the stored values directly.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SettingsStore.PREFS_NAME, 0);
    }

    /** The row of the detail cards whose title is titleRes. */
    private static View row(SettingsActivity activity, int titleRes) {
        // The title is resolved through the activity so that the comparison uses the same locale
        // and configuration as the rows.
        String title = activity.getString(titleRes);
        // Searches the primary, secondary and tertiary row containers in that order and returns
        // the first row whose title text matches.
        for (int id : new int[]{R.id.settings_detail_rows, R.id.settings_detail_rows_secondary, R.id.settings_detail_rows_tertiary}) {
            ViewGroup rows = activity.findViewById(id);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                TextView text = row.findViewById(R.id.detail_row_title);
                // Rows without a title view are skipped instead of failing the search.
                if (text != null && title.contentEquals(text.getText())) {
                    return row;
                }
            }
        }
        // Failing with the title in the message shows which row the page did not build.
        throw new AssertionError("no row " + title);
    }

    private static void tap(View row) {
        // The click goes to the row's click target rather than the row itself; idling afterwards
        // lets posted updates, such as a summary refresh or a dialog, take effect.
        row.findViewById(R.id.detail_row_click_target).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The clickable row of a dialog choice or dialog entry titled text. */
    private static View choice(View root, String text) {
        // Depth-first search through the view tree for a dialog choice title or detail row title
        // whose text equals `text`.
        if (root instanceof TextView && (root.getId() == R.id.tv_dialog_choice_title || root.getId() == R.id.detail_row_title)
                && text.contentEquals(((TextView) root).getText())) {
            View view = root;
            // The matching text view is usually not the clickable element, so the search climbs to
            // the nearest ancestor that has a click listener.
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = choice(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null tells the parent loop to keep searching its remaining children.
        return null;
    }

    private static String title(SettingsActivity activity) {
        return ((TextView) activity.findViewById(R.id.settings_detail_page_title)).getText().toString();
    }

    @Test
    public void opensEachPageAndGoesBackToTheOverview() {
        SettingsActivity activity = open(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_overview).getVisibility());
        // copyOfRange skips the first two SettingsCategory constants in declaration order and
        // opens each remaining category as a detail page.
        for (SettingsCategory category : Arrays.copyOfRange(SettingsCategory.values(), 2, SettingsCategory.values().length)) {
            activity.openCategory(category);
            assertEquals(category, activity.currentCategory);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_detail).getVisibility());
            assertEquals(activity.getString(category.titleRes), title(activity));
            // The detail back button must return to StandardOverview and swap which container is
            // visible, with the overview shown and the detail hidden.
            activity.findViewById(R.id.btn_detail_back).performClick();
            assertEquals(SettingsCategory.StandardOverview, activity.currentPage);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_overview).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.settings_detail).getVisibility());
        }
    }

    @Test
    public void overviewRowOpensItsPage() {
        SettingsActivity activity = open(null);
        // The overview's display button opens the Display page, whose subtitle is the display
        // summary string.
        activity.findViewById(R.id.btn_detail_display).performClick();
        assertEquals(SettingsCategory.Display, activity.category);
        assertEquals(activity.getString(R.string.settings_display_summary),
                ((TextView) activity.findViewById(R.id.settings_detail_page_subtitle)).getText().toString());
    }

    @Test
    public void sectionExtraOpensThePage() {
        // Known section names map to pages; an unknown name falls back to StandardOverview instead
        // of failing.
        assertEquals(SettingsCategory.Device, open("device").currentCategory);
        assertEquals(SettingsCategory.Display, open("display").currentCategory);
        assertEquals(SettingsCategory.StandardOverview, open("no-such-page").currentCategory);
    }

    @Test
    public void contactsRowCountsPhoneAndVideoContacts() throws Exception {
        // Three contacts go into the database: two of type PHONE and one of type WECHAT_VIDEO, so
        // the summary should be formatted with 2 and 1.
        unnamed.ContactDao dao = unnamed.AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).dao;
        dao.upsert(new unnamed.CallRequest("1", "Mum", "13800138000", null, unnamed.CallType.PHONE, null, "Mum", 0, 1));
        dao.upsert(new unnamed.CallRequest("2", "Dad", "13900000000", null, unnamed.CallType.PHONE, null, "Dad", 0, 2));
        dao.upsert(new unnamed.CallRequest("3", "Son", "13700000000", "son", unnamed.CallType.WECHAT_VIDEO, null, "Son", 0, 3));
        SettingsActivity activity = open(null);
        String expected = activity.getString(R.string.settings_contacts_hub_summary, 2, 1);
        TextView summary = activity.findSummaryView(R.id.btn_detail_contacts);
        // The counts load asynchronously. The loop idles the looper and sleeps 10 ms per pass, for
        // at most 300 passes (about 3 s), and the assert below then reports any mismatch.
        for (int i = 0; i < 300 && !expected.contentEquals(summary.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(expected, summary.getText().toString());
    }

    @Test
    public void layoutLockSwitchIsStoredAndReadBack() {
        SettingsActivity activity = open("advanced");
        // Starts unlocked, so one tap must turn the lock on.
        assertFalse(prefs().getBoolean(SettingsStore.KEY_HOME_LAYOUT_LOCKED, false));
        tap(row(activity, R.string.settings_home_layout_lock_title));
        assertTrue(prefs().getBoolean(SettingsStore.KEY_HOME_LAYOUT_LOCKED, false));
        // A fresh SettingsStore snapshot reads the same key back, which shows that the stored
        // value round-trips.
        assertTrue(new SettingsStore(prefs()).snapshot().homeLayoutLocked);
        // The row is looked up again after the tap, so the check covers the switch state as
        // rebuilt, not just the view that was clicked.
        SettingsToggle toggle = row(activity, R.string.settings_home_layout_lock_title).findViewById(R.id.detail_row_switch);
        assertTrue(toggle.isChecked());
    }

    @Test
    public void lowPerformanceSwitchIsStored() {
        SettingsActivity activity = open("advanced");
        // One tap turns low-performance mode on, and the AppListHolder singleton reports compact
        // as well as storing the key.
        tap(row(activity, R.string.settings_low_performance_title));
        assertTrue(AppListHolder.getInstance(activity).isCompact());
        assertTrue(prefs().getBoolean(SettingsStore.KEY_LOW_PERFORMANCE_MODE, false));
    }

    @Test
    public void autoAnswerDelayDialogStepsWithinBoundsAndStores() {
        SettingsActivity activity = open("calls");
        // Tapping the delay row opens a value dialog with plus and done buttons.
        tap(row(activity, R.string.settings_auto_answer_delay_title));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Forty presses of plus are expected to run into the upper bound, so the label must read
        // the 30-second summary rather than a larger value.
        for (int i = 0; i < 40; i++) {
            dialog.findViewById(R.id.value_dialog_plus).performClick();
        }
        TextView value = dialog.findViewById(R.id.value_dialog_value);
        assertEquals(activity.getString(R.string.settings_auto_answer_delay_summary, 30), value.getText().toString());
        dialog.findViewById(R.id.value_dialog_done).performClick();
        ShadowLooper.idleMainLooper();
        // Done stores the clamped value of 30 both in preferences and in the AppListHolder
        // singleton.
        assertEquals(30, prefs().getInt(SettingsStore.KEY_AUTO_ANSWER_DELAY, 0));
        assertEquals(30, AppListHolder.getInstance(activity).getAutoAnswerDelay());
    }

    @Test
    public void autoAnswerAndReturnHomeSwitchesAreStored() {
        SettingsActivity activity = open("calls");
        // Auto answer starts on (the settings DataStore's default, CoroutineTask 8).
        tap(row(activity, R.string.settings_auto_answer_title));
        // Reading with a default of true means that a missing key would fail this check, so the
        // tap must store an explicit false.
        assertFalse(prefs().getBoolean(SettingsStore.KEY_AUTO_ANSWER, true));
        tap(row(activity, R.string.settings_return_home_after_call_title));
        assertFalse(prefs().getBoolean(SettingsStore.KEY_RETURN_HOME_AFTER_CALL, true));
        assertFalse(new SettingsStore(prefs()).snapshot().returnHomeAfterCall);
    }

    @Test
    public void darkModeChoiceIsStoredAndShown() {
        SettingsActivity activity = open(null);
        activity.findViewById(R.id.btn_detail_display).performClick();
        // The dark mode row opens a dialog of choices, and `choice` finds the "dark" entry in its
        // window's view tree.
        tap(row(activity, R.string.settings_dark_mode_title));
        View dark = choice(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.settings_dark_mode_dark));
        dark.performClick();
        ShadowLooper.idleMainLooper();
        // The choice is stored as the string "dark", and a fresh snapshot exposes it as the theme.
        assertEquals("dark", prefs().getString(SettingsStore.KEY_DARK_MODE, null));
        assertEquals("dark", new SettingsStore(prefs()).snapshot().theme);
        // The screen is recreated dark, on the page it was on.
        activity = controller.get();
        // Choosing a theme recreates the screen. The new instance, read from the controller, stays
        // on Display and its configuration's night bits are set to UI_MODE_NIGHT_YES.
        assertEquals(SettingsCategory.Display, activity.currentCategory);
        assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES,
                activity.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(activity.getString(R.string.settings_dark_mode_summary_dark),
                ((TextView) row(activity, R.string.settings_dark_mode_title).findViewById(R.id.detail_row_summary)).getText().toString());
        // An unrecognised mode such as "purple" is stored as "system" instead of being kept.
        activity.setDarkMode("purple");
        assertEquals("system", prefs().getString(SettingsStore.KEY_DARK_MODE, null));
    }

    @Test
    public void iconScaleIsClampedAndStored() {
        SettingsActivity activity = open("display");
        // The scale is clamped to 60..120. Here 150 is stored as 120, and 10 is read back as 60.
        activity.setIconScale(150);
        assertEquals(120, prefs().getInt(SettingsStore.KEY_ICON_SCALE, 0));
        activity.setIconScale(10);
        assertEquals(60, new SettingsStore(prefs()).snapshot().iconScale);
    }

    @Test
    public void storedFontSizeScalesTheNextSettingsPage() {
        // Stores font scale "extra_large" through the repository's update function; the test then
        // checks that the value also reached the preferences key.
        AppListHolder.getInstance(RuntimeEnvironment.getApplication()).repository.update(v ->
                unnamed.ScheduleConfig.copy((unnamed.ScheduleConfig) v, false, false, null, false, 0, false, false, null, "extra_large",
                        false, false, 0, false, null, 0x3EFF));
        assertEquals("extra_large", prefs().getString(SettingsStore.KEY_FONT_SCALE_MODE, null));
        SettingsActivity activity = open("display");
        // The next settings screen applies the stored mode to its configuration: "extra_large"
        // gives a fontScale of 1.3.
        assertEquals(1.3f, activity.getResources().getConfiguration().fontScale, 0.001f);
        assertEquals(activity.getString(R.string.settings_font_scale_summary_extra_large),
                ((TextView) row(activity, R.string.settings_font_scale_title).findViewById(R.id.detail_row_summary)).getText().toString());
    }

    @Test
    public void homeRedirectSwitchIsStored() {
        // Robolectric resolves HOME to this app; with the home role available and not held it is not the default.
        android.app.role.RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(android.app.role.RoleManager.class);
        // The home role is made available but not held, so this app does not count as the default
        // and the redirect switch can turn on.
        shadowOf(roles).addAvailableRole(android.app.role.RoleManager.ROLE_HOME);
        SettingsActivity activity = open("device");
        // Redirect state is kept in its own "home_redirect" preferences under the key "enabled",
        // and each tap flips it.
        tap(row(activity, R.string.settings_home_redirect_title));
        assertTrue(activity.getSharedPreferences("home_redirect", 0).getBoolean("enabled", false));
        tap(row(activity, R.string.settings_home_redirect_title));
        assertFalse(activity.getSharedPreferences("home_redirect", 0).getBoolean("enabled", true));
        // Once this app is the default home app, turning redirect on stores false and says why.
        shadowOf(roles).addHeldRole(android.app.role.RoleManager.ROLE_HOME);
        // With ROLE_HOME now held, the tap stores false and shows a toast that says the app is
        // already the default.
        tap(row(activity, R.string.settings_home_redirect_title));
        assertFalse(activity.getSharedPreferences("home_redirect", 0).getBoolean("enabled", true));
        assertEquals(activity.getString(R.string.settings_home_redirect_already_default),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmedFlagsAreStoredAndCounted() {
        SettingsActivity activity = open(null);
        // Together the two calls set both confirmation keys, and the status state then reports the
        // auto-start check as granted.
        activity.setConfirmed(true, true);
        activity.setConfirmed(false, true);
        assertTrue(prefs().getBoolean(SettingsStore.KEY_AUTO_START_CONFIRMED, false));
        assertTrue(prefs().getBoolean(SettingsStore.KEY_BACKGROUND_START_CONFIRMED, false));
        unnamed.PermissionState autoStart = (unnamed.PermissionState)
                ((java.util.Map) activity.statusState.states).get(unnamed.PermissionCheck.AutoStart);
        assertTrue(autoStart.granted);
    }

    @Test
    public void readinessCardNamesTheFirstMissingItem() {
        SettingsActivity activity = open(null);
        // The readiness snapshot reports the first item that is not ready, and the card's progress
        // line names it by its keep-alive title.
        unnamed.SettingsPermissionItem first = (unnamed.SettingsPermissionItem) ((unnamed.IncomingGuardReadiness) activity.statusState.snapshot).findFirstNotReady();
        assertNotNull(first);
        String expected = activity.getString(R.string.settings_incoming_guard_pending_item,
                unnamed.SettingsUiHelper.getKeepAliveTitle(activity, unnamed.PermissionMapper.toType(first.kind)));
        assertEquals(expected, ((TextView) activity.findViewById(R.id.tv_incoming_guard_progress)).getText().toString());
        // Tapping the card opens a dialog.
        activity.findViewById(R.id.settings_incoming_guard_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void actionRowsOpenWhatTheyName() {
        SettingsActivity activity = open("contacts");
        // The manage-contacts row starts PhoneContactActivity with "extra_start_in_manage_mode"
        // set to true.
        tap(row(activity, R.string.settings_manage_phone_contacts_title));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneContactActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("extra_start_in_manage_mode", false));

        // openCategory switches pages on the same activity, so the started-activity queue is read
        // once for each action.
        activity.openCategory(SettingsCategory.System);
        tap(row(activity, R.string.settings_system_title));
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity.openCategory(SettingsCategory.Permissions);
        // The phone permission row requests permissions. Granting exactly the set it asked for
        // must satisfy AppUtils.hasCallPermissions.
        tap(row(activity, R.string.settings_phone_permission_title));
        // Granting what the row asks for satisfies the phone permission check.
        shadowOf(activity.getApplication()).grantPermissions(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(unnamed.AppUtils.hasCallPermissions(activity));

        // The default phone row asks for the dialer role.
        android.app.role.RoleManager roles = activity.getSystemService(android.app.role.RoleManager.class);
        // With the dialer role available, the default phone row starts a role request for a
        // result, and the role name is ROLE_DIALER.
        shadowOf(roles).addAvailableRole(android.app.role.RoleManager.ROLE_DIALER);
        activity.openCategory(SettingsCategory.Calls);
        tap(row(activity, R.string.settings_default_phone_title));
        assertEquals(android.app.role.RoleManager.ROLE_DIALER,
                shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra(Intent.EXTRA_ROLE_NAME));

        // With notifications allowed, the notification row opens what is still missing (full-screen intents).
        shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // With POST_NOTIFICATIONS already granted, the notification grant skips to the next
        // missing item, which is the full-screen intent setting.
        activity.openGrant(unnamed.PermissionCheck.NotificationPermission);
        assertEquals(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void defaultLauncherOnARestrictedVendorGuidesFirst() {
        // Sets the manufacturer and makes the home role available, so the default launcher row
        // shows the restricted-vendor guide before opening anything.
        org.robolectric.shadows.ShadowBuild.setManufacturer("Xiaomi");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.role.RoleManager.class))
                .addAvailableRole(android.app.role.RoleManager.ROLE_HOME);
        SettingsActivity activity = open("device");
        tap(row(activity, R.string.settings_default_launcher_title));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.set_default_launcher_summary_restricted),
                ((TextView) guide.findViewById(R.id.tv_dialog_message)).getText().toString());
        // The guide's button dismisses the dialog, sets "return_to_device_settings" in the
        // "settings_return" preferences, and opens the app details settings.
        guide.findViewById(R.id.btn_open_settings).performClick();
        assertFalse(guide.isShowing());
        assertTrue(activity.getSharedPreferences("settings_return", 0).getBoolean("return_to_device_settings", false));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void compatComponentInstallReachesTheInstaller() {
        // Sets the manufacturer and allows package installs, so the compatibility row's dialog
        // button goes straight to an installer intent.
        org.robolectric.shadows.ShadowBuild.setManufacturer("OPPO");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        SettingsActivity activity = open("device");
        tap(row(activity, R.string.settings_oplus_compat_title));
        // The install intent is started from the application context, so it is read from the
        // application's shadow rather than the activity's.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_settings).performClick();
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void switchesAndStoredValuesReachTheSettingsDataStore() throws Exception {
        // Stores an icon scale of 150, above the 120 cap, before the screen opens, to check that
        // values copied into the data store are clamped on the way.
        prefs().edit().putInt(SettingsStore.KEY_ICON_SCALE, 150).commit();
        SettingsActivity activity = open("advanced");
        tap(row(activity, R.string.settings_low_performance_title));
        // The settings data store file is resolved through PreferenceStore.fileFor under the name
        // "launcher_settings".
        java.io.File file = unnamed.PreferenceStore.fileFor(activity, "launcher_settings");
        java.util.Map<Object, Object> stored = java.util.Collections.emptyMap();
        // Polls for up to 300 passes of 10 ms, until the file decodes with low-performance mode
        // set to TRUE. It keeps the previous map while the file does not exist yet.
        for (int i = 0; i < 300 && stored.get(SettingsStore.KEY_LOW_PERFORMANCE_MODE) != Boolean.TRUE; i++) {
            Thread.sleep(10);
            stored = file.isFile() ? unnamed.PreferenceMap.decode(java.nio.file.Files.readAllBytes(file.toPath())).asMap() : stored;
        }
        assertEquals(Boolean.TRUE, stored.get(SettingsStore.KEY_LOW_PERFORMANCE_MODE));
        // The launcher preferences' values came along, clamped.
        assertEquals(120, stored.get(SettingsStore.KEY_ICON_SCALE));
    }

    @Test
    public void elderOverviewCardsAct() throws Exception {
        // One phone contact and one video contact are inserted, so the elder contacts count should
        // read 2.
        unnamed.ContactDao dao = unnamed.AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).dao;
        dao.upsert(new unnamed.CallRequest("1", "Mum", "13800138000", null, unnamed.CallType.PHONE, null, "Mum", 0, 1));
        dao.upsert(new unnamed.CallRequest("3", "Son", "13700000000", "son", unnamed.CallType.WECHAT_VIDEO, null, "Son", 0, 3));
        SettingsActivity activity = open("elder");
        TextView count = activity.findViewById(R.id.tv_elder_contacts_count);
        // The count text is empty until the asynchronous load fills it in, so the loop waits for
        // any text before comparing.
        for (int i = 0; i < 300 && count.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(activity.getString(R.string.settings_elder_contacts_count, 2), count.getText().toString());

        // The contacts card opens a dialog whose phone contacts button starts
        // PhoneContactActivity.
        activity.findViewById(R.id.btn_elder_contacts).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_phone_contacts).performClick();
        assertEquals(PhoneContactActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The system card's rows click (dialog rows of mask 384).
        activity.findViewById(R.id.btn_elder_system).performClick();
        // The system card's dialog lists rows titled like detail rows, and `choice` finds the
        // "system" one and clicks its clickable ancestor.
        choice(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.settings_system_title)).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The keep-alive card opens the battery optimization exemption request.
        activity.findViewById(R.id.btn_elder_keep_alive).performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // The about card opens the About page, and back returns from it before the all-settings
        // card is tried.
        activity.findViewById(R.id.btn_elder_about).performClick();
        assertEquals(SettingsCategory.About, activity.currentCategory);
        activity.onBackPressed();
        activity.findViewById(R.id.btn_elder_all_settings).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_overview).getVisibility());
        // Back from the full overview returns to the elder overview, because the screen was opened
        // on "elder"; one more back finishes the activity.
        activity.onBackPressed();
        assertEquals(SettingsCategory.ElderOverview, activity.currentCategory);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_elder_overview).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetHomeLayoutAsksThenClearsTheOrder() {
        SettingsActivity activity = open("advanced");
        // Seeds an app order of two entries so that the reset has something to clear.
        AppListHolder.getInstance(activity).settingsStore.setAppOrder(Arrays.asList("a.b", "c.d"));
        tap(row(activity, R.string.settings_home_layout_reset_title));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping only opens the confirmation dialog; the order keeps its 2 entries until the
        // dialog's button is pressed.
        assertEquals(2, AppListHolder.getInstance(activity).settingsStore.getAppOrder().size());
        // Confirming empties the stored app order.
        dialog.findViewById(R.id.btn_open_settings).performClick();
        assertTrue(AppListHolder.getInstance(activity).settingsStore.getAppOrder().isEmpty());
    }

    @Test
    public void aboutTabsAndLegalDocuments() {
        // The About page shows its hero view; the tabs then change the content of the detail
        // cards.
        SettingsActivity activity = open("about");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_about_hero).getVisibility());
        activity.findViewById(R.id.settings_about_tab_service).performClick();
        assertTrue(activity.findViewById(R.id.settings_about_tab_service).isSelected());
        // The service tab fills the primary rows container with 4 rows, one of which is the
        // privacy row.
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.settings_detail_rows)).getChildCount());
        tap(row(activity, R.string.settings_about_privacy_title));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LegalDocumentActivity.class.getName(), started.getComponent().getClassName());
        // The privacy row opens LegalDocumentActivity with the kind "privacy", the same extra that
        // the legal document screen reads.
        assertEquals("privacy", started.getStringExtra("legal_document_kind"));
        // The evidence tab reveals the tertiary detail card.
        activity.findViewById(R.id.settings_about_tab_evidence).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_detail_card_tertiary).getVisibility());
    }
}
