/*
 * Runs the settings screen with three containers (the standard overview, the elder overview and
 * one detail view) and keeps exactly one of them visible through showCategory. showCategory also
 * records which overview a page was opened from, which Back uses to walk from a page to its
 * overview, then to the overview the screen opened on, and then out. Status checks go through
 * refreshFlow, a one-slot replayed flow that a coroutine started in onCreate collects. Changes are
 * written through AppListHolder.update, logged as usage events and then shown by reopening the
 * relevant page. Grants that the system cannot report are confirmed by the user on the next
 * resume.
 */
package com.dalneria.launcher.feature.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.util.UUID;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import unnamed.ActivityHolder;
import unnamed.AppListHolder;
import unnamed.AppUtils;
import unnamed.AutoStartMode;
import unnamed.CityNameUtils;
import unnamed.CityViewHolder;
import unnamed.ClickActionListener;
import unnamed.DiagnosticLogger;
import unnamed.GuardPlan;
import unnamed.HomeRedirectPreferences;
import unnamed.HomeRedirectPrefs;
import unnamed.HostContext;
import unnamed.IncomingGuardDialog;
import unnamed.PendingState;
import unnamed.PermissionMap;
import unnamed.PermissionCheck;
import unnamed.ResourceUtils;
import unnamed.ScheduleConfig;
import unnamed.SettingsActionTask;
import unnamed.SettingsCategory;
import unnamed.SettingsClickListener;
import unnamed.SettingsContactsLoader;
import unnamed.SettingsOwner;
import unnamed.SettingsPageBinder;
import unnamed.SettingsStatusState;
import unnamed.SettingsStore;
import unnamed.SettingsUiHelper;
import unnamed.ThemeUtils;

/**
 * The settings screen: an overview (the incoming-call readiness card and one row per page), the
 * elder overview (large cards for contacts, keep-alive, system, about and all settings, the
 * SettingsClickListener kinds) and a detail view that SettingsPageBinder fills for a
 * SettingsCategory. The settings_section extra opens a page ("elder": the elder overview, which Back
 * then returns to). Settings are read and written through the launcher preferences holder
 * (AppListHolder).
 */
public final class SettingsActivity extends HostContext {
    public static final int $stable = 0;
    public static final int R = 0;
    /**
     * onActivityResult reacts only to this request code, the one used for the default launcher
     * request.
     */
    public static final int REQUEST = ResourceUtils.REQUEST_DEFAULT_LAUNCHER;
    public static final String EXTRA_SECTION = "settings_section";

    /** The page shown (three names for one field, kept equal by showCategory). */
    public SettingsCategory currentCategory = SettingsCategory.StandardOverview;
    public SettingsCategory currentPage = currentCategory;
    /**
     * currentPage and category start equal to currentCategory. After that, only showCategory
     * assigns all three.
     */
    public SettingsCategory category = currentCategory;
    public IncomingGuardDialog dialogController;
    public HomeRedirectPrefs homeRedirectPrefs;
    public HomeRedirectPreferences homeRedirectPreferences;
    public final SettingsStatusState statusState = new SettingsStatusState();
    public final SettingsStatusState permissionRepository = statusState;
    /**
     * One status object is exposed under three names and three types.
     */
    public final GuardPlan guardPlan = statusState;
    /**
     * openGrant marks this before asking for the launcher role, together with a fresh request id.
     */
    public final PendingState pendingState = new PendingState();
    /** The overview the screen opened on, and the overview a page was last opened from. */
    private SettingsCategory homeOverview = SettingsCategory.StandardOverview;
    private SettingsCategory overview = SettingsCategory.StandardOverview;
    /**
     * Emits when the status should be checked again (each resume, each change); SettingsContactsLoader
     * kind 1 collects it while the screen is started, and the last request is replayed on each start.
     */
    public final MutableSharedFlow<kotlin.Unit> refreshFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    private SettingsPageBinder pageBinder;
    /** A user-confirmed flag (AutoStart or BackgroundStart) whose vendor page was opened. */
    private PermissionCheck pendingConfirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalneria.launcher.R.layout.activity_settings);
        homeRedirectPrefs = new HomeRedirectPrefs(this);
        homeRedirectPreferences = homeRedirectPrefs;
        dialogController = new IncomingGuardDialog(this);
        pageBinder = new SettingsPageBinder();
        // The binder must have its host before showCategory asks it for a page.
        pageBinder.host = this;
        pageBinder.state = unnamed.AboutTab.PROJECT;
        bindOverview();
        // Collector kind 1 of the loader, which consumes refreshFlow.
        AppUtils.startCoroutine(AppUtils.getOrCreateState(this), null, null, new SettingsContactsLoader(this, null, 1), 3);
        // A missing or unknown key gives null, and the screen then opens on the standard overview.
        SettingsCategory section = SettingsCategory.fromKey(getIntent().getStringExtra(EXTRA_SECTION));
        if (section == SettingsCategory.ElderOverview) {
            // Opening on the elder overview makes it both the home overview and the current one,
            // so Back from its pages stops there before the screen closes.
            homeOverview = overview = section;
        }
        showCategory(section != null ? section : SettingsCategory.StandardOverview);
        // Back is handled by this dispatcher callback, which leads to reloadSettings.
        getOnBackPressedDispatcher().addCallback(new unnamed.StateNotifier(2, new unnamed.AutoAnswerDelayAction(this, 0)), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks for a fresh status check, because grants are usually changed on other
        // screens.
        refreshStatus();
        if (currentCategory == SettingsCategory.ElderOverview) {
            refreshOverviewValues();
        }
        if (pendingConfirm != null) {
            // The user is back from the vendor page opened by openGrant, so they are asked whether
            // they allowed the flag.
            askConfirmed(pendingConfirm);
            pendingConfirm = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST) {
            // The follow-up is posted to the decor view, so it runs after the current frame rather
            // than inside the result callback.
            getWindow().getDecorView().post(new unnamed.DispatchRunnable(12, this));
        }
    }

    private void bindOverview() {
        int[] rows = {com.dalneria.launcher.R.id.btn_detail_contacts, com.dalneria.launcher.R.id.btn_detail_calls,
                com.dalneria.launcher.R.id.btn_detail_safety, com.dalneria.launcher.R.id.btn_detail_permissions,
                com.dalneria.launcher.R.id.btn_detail_background, com.dalneria.launcher.R.id.btn_detail_device,
                com.dalneria.launcher.R.id.btn_detail_display, com.dalneria.launcher.R.id.btn_detail_weather,
                com.dalneria.launcher.R.id.btn_detail_diagnostics, com.dalneria.launcher.R.id.btn_detail_family,
                com.dalneria.launcher.R.id.btn_detail_system, com.dalneria.launcher.R.id.btn_detail_about};
        // The three arrays run in parallel: for example, index 0 binds the contacts row to action
        // 10 and listener kind 7, and index 11 binds the about row to action 9 and kind 18.
        int[] actions = {10, 11, 1, 2, 3, 4, 5, 6, 0, 7, 8, 9};
        SettingsCategory[] titled = {SettingsCategory.Contacts, SettingsCategory.Calls, SettingsCategory.Safety,
                SettingsCategory.Permissions, SettingsCategory.Background, SettingsCategory.Device, SettingsCategory.Display,
                SettingsCategory.Weather, SettingsCategory.CallDiagnostics, null, SettingsCategory.System, SettingsCategory.About};
        for (int i = 0; i < rows.length; i++) {
            View row = findViewById(rows[i]);
            ((TextView) row.findViewById(com.dalneria.launcher.R.id.navigation_title)).setText(
                    titled[i] != null ? titled[i].titleRes : com.dalneria.launcher.R.string.settings_page_family_title);
            row.setOnClickListener(new ClickActionListener(7 + i, new SettingsActionTask(this, actions[i])));
        }
        findViewById(com.dalneria.launcher.R.id.settings_incoming_guard_card).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(com.dalneria.launcher.R.id.btn_settings_close).setOnClickListener(v -> finish());
        findViewById(com.dalneria.launcher.R.id.btn_elder_full_overview).setOnClickListener(new SettingsClickListener(this, 1));
        // The elder contacts card uses the constructor that takes a holder instead of a kind
        // number.
        findViewById(com.dalneria.launcher.R.id.btn_elder_contacts).setOnClickListener(new SettingsClickListener(contactsSection(), this));
        findViewById(com.dalneria.launcher.R.id.btn_elder_keep_alive).setOnClickListener(new SettingsClickListener(this, 4));
        findViewById(com.dalneria.launcher.R.id.btn_elder_system).setOnClickListener(new SettingsClickListener(this, 5));
        findViewById(com.dalneria.launcher.R.id.btn_elder_about).setOnClickListener(new SettingsClickListener(this, 6));
        findViewById(com.dalneria.launcher.R.id.btn_elder_all_settings).setOnClickListener(new SettingsClickListener(this, 0));
    }

    /** Shows an overview (either overview category) or fills the detail view for category. */
    public void showCategory(SettingsCategory category) {
        boolean standard = category == SettingsCategory.StandardOverview;
        boolean elder = category == SettingsCategory.ElderOverview;
        // All three aliases are assigned together, so they never disagree.
        this.currentCategory = this.currentPage = this.category = category;
        if (standard || elder) {
            // Only an overview is recorded as the return point; opening a page leaves overview on
            // the one it came from.
            overview = category;
        }
        findViewById(com.dalneria.launcher.R.id.settings_overview).setVisibility(standard ? View.VISIBLE : View.GONE);
        findViewById(com.dalneria.launcher.R.id.settings_elder_overview).setVisibility(elder ? View.VISIBLE : View.GONE);
        // Example: opening Display hides both overviews, shows the detail view and lets the binder
        // fill it, with overview unchanged.
        findViewById(com.dalneria.launcher.R.id.settings_detail).setVisibility(standard || elder ? View.GONE : View.VISIBLE);
        if (standard || elder) {
            refreshOverviewValues();
        } else {
            pageBinder.showPage(category);
        }
    }

    /** Back to the overview the current page was opened from. */
    public void showOverview() {
        showCategory(overview);
    }

    public void openCategory(SettingsCategory category) {
        showCategory(category);
    }

    /** Checks every permission and flag again and redraws the card and the overview values. */
    public void refreshStatus() {
        // This only requests a check; the collector started in onCreate does the work.
        refreshFlow.tryEmit(kotlin.Unit.INSTANCE);
    }

    /**
     * The overview values read from the settings (display, safety, calls, weather); on the elder
     * overview, its contacts count (SettingsContactsLoader's elder kind).
     */
    public void refreshOverviewValues() {
        if (currentCategory == SettingsCategory.ElderOverview) {
            // The elder overview shows only its contacts count, which loader kind 3 fills, so the
            // standard values below are skipped.
            AppUtils.startCoroutine(AppUtils.getOrCreateState(this), null, null, new SettingsContactsLoader(this, null, 3), 3);
            return;
        }
        ScheduleConfig settings = getAppListHolder().repository.getSettings();
        // The icon scale is formatted into its summary, for example 90 in the display row's text.
        findValueView(com.dalneria.launcher.R.id.btn_detail_display).setText(getString(com.dalneria.launcher.R.string.settings_icon_scale_summary, settings.iconScale));
        findValueView(com.dalneria.launcher.R.id.btn_detail_safety).setText(settings.fallDetection
                ? com.dalneria.launcher.R.string.settings_state_on : com.dalneria.launcher.R.string.settings_state_off);
        // Fills the remaining overview values, such as calls and weather.
        SettingsUiHelper.refreshDetailValues(this);
    }

    // The settings holder, under the three names callers use.
    public AppListHolder getAppListHolder() {
        return AppListHolder.getInstance(this);
    }

    public AppListHolder getSettings() {
        return getAppListHolder();
    }

    public AppListHolder getAppSettings() {
        return getAppListHolder();
    }

    /** The current settings value (getViewModel().state.getPreferences()). */
    public ScheduleConfig getPreferences() {
        return getAppListHolder().repository.getSettings();
    }

    public SettingsPageBinder getPageBinder() {
        return pageBinder;
    }

    public CityNameUtils getWeatherSettings() {
        return new CityNameUtils(this);
    }

    private ActivityHolder holder() {
        // A new holder is built on every call. The getters below are aliases that all return kind
        // 0.
        return new ActivityHolder(this, 0);
    }

    public ActivityHolder settingsModel() { return holder(); }
    public ActivityHolder getActivityHolder() { return holder(); }
    public ActivityHolder getHolder() { return holder(); }
    public ActivityHolder getPermissionController() { return holder(); }
    public ActivityHolder getPermissionHelper() { return holder(); }
    public ActivityHolder getStateHolder() { return holder(); }
    public ActivityHolder getOverviewController() { return holder(); }
    public ActivityHolder getSettingsState() { return holder(); }
    public ActivityHolder getHomeRoleChecker() { return holder(); }
    public ActivityHolder getLauncherInfo() { return holder(); }
    public ActivityHolder getNavigator() { return holder(); }
    public ActivityHolder getSelector() { return holder(); }
    public ActivityHolder getViewModel() { return holder(); }
    public ActivityHolder getCallSettings() { return holder(); }
    public ActivityHolder launcherHelper() { return holder(); }
    public ActivityHolder contactsSection() { return holder(); }
    public ActivityHolder getRouter() { return holder(); }
    /** Run after the status check: redraws the overview values only. */
    public ActivityHolder getRefresher() { return new ActivityHolder(this, 1); }
    public SettingsOwner getDisplayOwner() { return holder(); }
    public SettingsOwner getSettingsOwner() { return holder(); }

    public TextView findSummaryView(int rowId) {
        return SettingsUiHelper.findSummaryView(this, rowId);
    }

    public TextView findValueView(int rowId) {
        return SettingsUiHelper.findValueView(this, rowId);
    }

    /** Back (AutoAnswerDelayAction 0): a page goes to its overview, then to the overview the screen opened on, then closes. */
    public void reloadSettings() {
        // Example: opened on the elder overview, then all settings (the standard overview), then
        // Display. Back goes to the standard overview, next to the elder overview (the home
        // overview), and then closes the screen.
        if (currentCategory != overview) {
            showOverview();
        } else if (currentCategory != homeOverview) {
            showCategory(homeOverview);
        } else {
            finish();
        }
    }

    /** Logs a settings change as a usage event. */
    public void logChange(String summary, String action) {
        DiagnosticLogger.log(this, PermissionMap.describe(summary, action, null, null, null, null, null, 124));
    }

    private void update(unnamed.Transformer change, String key, Object value) {
        // The key names both the write and the change that is reported.
        getAppListHolder().update(change, new unnamed.SettingWrite(key, value), key);
    }

    public void setLongPressMode(String mode) {
        // Any mode other than "long", including null, is stored as "standard".
        String value = "long".equals(mode) ? "long" : "standard";
        update(v -> ScheduleConfig.copy((ScheduleConfig) v, false, false, value, false, 0, false, false, null, null, false, false, 0, false, null, 0x3FFB),
                SettingsStore.KEY_HOME_LONG_PRESS_MODE, value);
        logChange("长按响应已修改", "change_home_long_press");
        // The Advanced page is reopened so it shows the new value.
        showCategory(SettingsCategory.Advanced);
    }

    /** Stores the dark mode and applies it as the app's night mode (as the application does at start). */
    public void setDarkMode(String mode) {
        String value = CityViewHolder.normalizeDarkMode(mode);
        update(v -> ScheduleConfig.copy((ScheduleConfig) v, false, false, null, false, 0, false, false, value, null, false, false, 0, false, null, 0x3F7F),
                SettingsStore.KEY_DARK_MODE, value);
        logChange("深色模式已修改", "change_dark_mode");
        // The Display page is redrawn before the night mode is applied.
        showCategory(SettingsCategory.Display);
        // The night mode recreates the screen from this intent: it opens on the Display page again.
        getIntent().putExtra(EXTRA_SECTION, "display");
        // Applied after the extra is set, so a recreated screen reads "display" from it.
        ThemeUtils.applyNightMode(CityViewHolder.nightModeOf(value));
    }

    public void setIconScale(int scale) {
        // The scale is clamped to the range 60 to 120: 150 is stored as 120, 40 as 60, and 90
        // stays 90.
        int value = Math.max(60, Math.min(120, scale));
        update(v -> ScheduleConfig.copy((ScheduleConfig) v, false, false, null, false, 0, false, false, null, null, false, false, value, false, null, 0x37FF),
                SettingsStore.KEY_ICON_SCALE, value);
        logChange("图标大小已修改", "change_icon_scale");
    }

    /** Clears the saved order of the home apps (the home screen goes back to its default layout). */
    public void resetHomeLayout() {
        getAppListHolder().settingsStore.setAppOrder(java.util.Collections.emptyList());
        // Clearing the order is reported under the app-order key.
        getAppListHolder().onSettingChanged(SettingsStore.KEY_APP_ORDER);
        logChange("桌面布局已恢复", "reset_home_layout");
        android.widget.Toast.makeText(this, com.dalneria.launcher.R.string.settings_home_layout_reset_done, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Opens what grants type (a permission request, a role request or a system page). */
    public void openGrant(PermissionCheck type) {
        // Each case only opens the grant screen; the new status is picked up by the check on the
        // next resume.
        switch (type) {
            case DefaultPhone:
                ResourceUtils.requestDefaultDialer(this);
                break;
            case PhonePermission:
                ResourceUtils.requestCallPermission(this);
                break;
            case NotificationPermission:
                ResourceUtils.requestNotificationPermission(this);
                break;
            case DefaultLauncher:
                // The pending flag and a fresh id are set before the role request starts.
                pendingState.pending = true;
                pendingState.requestId = UUID.randomUUID().toString();
                ResourceUtils.requestDefaultLauncher(this);
                break;
            case BatteryOptimization:
                ResourceUtils.requestKeepAliveSetup(this);
                break;
            case AutoStart:
            case BackgroundStart:
                // Set before the vendor page opens, so onResume asks for confirmation when the
                // user comes back.
                pendingConfirm = type;
                AppUtils.openAutoStartSettings(this, type == PermissionCheck.AutoStart ? AutoStartMode.AUTO_START : AutoStartMode.BACKGROUND_START);
                break;
            case Accessibility:
                ResourceUtils.tryStart(this, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                break;
            default:
                // Every check not listed above goes to the overlay permission page for this
                // package, and falls back to the app's settings page when that page cannot be
                // started.
                if (!ResourceUtils.tryStart(this, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        android.net.Uri.parse("package:" + getPackageName())))) {
                    ResourceUtils.openAppSettings(this);
                }
                break;
        }
    }

    /** After the vendor page: the user confirms the flag the system cannot report. */
    private void askConfirmed(PermissionCheck type) {
        // Only the positive button stores anything; cancelling leaves the stored flag as it was.
        boolean autoStart = type == PermissionCheck.AutoStart;
        new AlertDialog.Builder(this)
                .setTitle(autoStart ? com.dalneria.launcher.R.string.settings_autostart_title : com.dalneria.launcher.R.string.settings_bg_start_title)
                .setMessage(com.dalneria.launcher.R.string.settings_confirm_allowed_message)
                .setPositiveButton(com.dalneria.launcher.R.string.settings_confirm_allowed_yes, (d, w) -> setConfirmed(autoStart, true))
                .setNegativeButton(com.dalneria.launcher.R.string.action_cancel, null)
                .show();
    }

    /** Stores a user-confirmed flag and checks the status again. */
    public void setConfirmed(boolean autoStart, boolean value) {
        getAppListHolder().setConfirmed(autoStart, value);
        logChange(autoStart ? "自启动已确认" : "后台启动已确认", autoStart ? "confirm_auto_start" : "confirm_background_start");
        refreshStatus();
        // Only the Background page is redrawn here, so it shows the confirmed flag at once.
        if (currentCategory == SettingsCategory.Background) {
            showCategory(currentCategory);
        }
    }
}
