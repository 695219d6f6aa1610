/*
 * Reacts to a settings switch: toggleId selects which setting the new Boolean applies to, and each
 * branch returns Unit so it fits a function-style callback. A branch backed by the repository
 * compares the value with the current settings. Only when they differ does it swap in an updated
 * LauncherSettings copy, launch a coroutine task carrying the write, and pass the setting's key to
 * the app list holder. Branches then ask PermissionManager to handle the toggle's descriptor, show
 * the page holding the switch, and in some cases refresh the activity.
 */
package unnamed;

import kotlin.Unit;
import android.widget.Toast;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.util.Map;

public final class SettingsToggleHandler implements Transformer {
    /**
     * 0 home layout lock, 1 low performance mode, 2 home redirect, 3 full card tap, 4 auto answer;
     * any other value means return home after a call.
     */
    public final int toggleId;
    public final SettingsActivity activity;
    public final SettingsPageBinder pageBinder;

    public SettingsToggleHandler(int toggleId, SettingsPageBinder settingsPageBinder, SettingsActivity settingsActivity) {
        this.toggleId = toggleId;
        this.activity = settingsActivity;
        this.pageBinder = settingsPageBinder;
    }

    @Override
    public final Object apply2(Object checked) {
        switch (this.toggleId) {
            case 0: {
                SettingsActivity settingsActivity = this.activity;
                SettingsPageBinder settingsPageBinder = this.pageBinder;
                // The checked argument must be a Boolean; anything else throws ClassCastException.
                boolean booleanValue = ((Boolean) checked).booleanValue();
                AppListHolder holder = settingsActivity.getAppListHolder();
                SettingsRepository repository = holder.repository;
                // Skipping equal values means a repeated event writes nothing and notifies nobody.
                if (repository.getSettings().homeLayoutLocked != booleanValue) {
                    SettingWrite write = new SettingWrite(7, booleanValue);
                    ObservableState state = (ObservableState) repository.state;
                    Object value;
                    // Retries until compareAndSet succeeds, so a change made by another thread
                    // between get and set is kept: the copy is rebuilt from the latest value
                    // rather than overwriting it.
                    do {
                        value = state.get();
                    } while (!state.compareAndSet(value,
                            LauncherSettings.copy((LauncherSettings) value, false, booleanValue, null, false, 0, false,
                            false, null, null, false, false, 0, false, null, 16381)));
                    // The write task is launched only after the state has been swapped, so readers
                    // of the state see the new value first.
                    Coroutines.launch((TaskScope) repository.scope, null, null,
                            new CoroutineTask(repository, write, null, 7), 3);
                    // onSettingChanged receives the preference key of the changed setting.
                    holder.onSettingChanged("home_layout_locked");
                }
                // The page is shown and refreshed even when the value was unchanged.
                settingsPageBinder.showPage(SettingsCategory.Advanced);
                settingsActivity.getRefresher().refresh();
                return Unit.INSTANCE;
            }
            case 1: {
                SettingsActivity settingsActivity = this.activity;
                SettingsPageBinder settingsPageBinder = this.pageBinder;
                boolean booleanValue = ((Boolean) checked).booleanValue();
                AppListHolder holder = settingsActivity.getAppListHolder();
                SettingsRepository repository = holder.repository;
                // Low performance mode uses the same steps, then also requests the matching
                // permission descriptor.
                if (repository.getSettings().lowPerformanceMode != booleanValue) {
                    SettingWrite write = new SettingWrite(1, booleanValue);
                    ObservableState state = (ObservableState) repository.state;
                    Object value;
                    do {
                        value = state.get();
                    } while (!state.compareAndSet(value,
                            LauncherSettings.copy((LauncherSettings) value, booleanValue, false, null, false, 0, false,
                            false, null, null, false, false, 0, false, null, 16382)));
                    Coroutines.launch((TaskScope) repository.scope, null, null,
                            new CoroutineTask(repository, write, null, 7), 3);
                    holder.onSettingChanged("low_performance_mode");
                }
                PermissionManager permissionManager = PermissionManager.INSTANCE;
                Map descriptors = SettingToggleDescriptors.DESCRIPTORS;
                // The request is made with the new value on every call, including when the setting
                // already matched.
                permissionManager.request(settingsActivity, SettingToggleDescriptors.settingToggleDescriptor(SettingToggle.LOW_PERFORMANCE_MODE, booleanValue));
                settingsPageBinder.showPage(SettingsCategory.Advanced);
                settingsActivity.getRefresher().refresh();
                return Unit.INSTANCE;
            }
            case 2: {
                SettingsActivity settingsActivity = this.activity;
                SettingsPageBinder settingsPageBinder = this.pageBinder;
                boolean booleanValue = ((Boolean) checked).booleanValue();
                // Enabling redirect while this launcher already has the default type stores false
                // instead, and a short toast tells the user.
                if (booleanValue && ProfileCodec.isDefault(settingsActivity.getLauncherInfo().type)) {
                    HomeRedirectPrefs homeRedirectPrefs = settingsActivity.homeRedirectPrefs;
                    // homeRedirectPrefs must be set before a switch event arrives; when it is
                    // null, BitmapUtils.fail runs and the branch throws.
                    if (homeRedirectPrefs == null) {
                        BitmapUtils.fail("homeRedirectPreferences");
                        throw null;
                    }
                    // SharedPreferences.apply writes asynchronously, so the stored flag may lag
                    // briefly behind this call.
                    homeRedirectPrefs.sharedPreferences.edit().putBoolean("enabled", false).apply();
                    Toast.makeText(settingsActivity, R.string.settings_home_redirect_already_default, Toast.LENGTH_SHORT).show();
                } else {
                    HomeRedirectPrefs homeRedirectPrefs = settingsActivity.homeRedirectPrefs;
                    if (homeRedirectPrefs == null) {
                        BitmapUtils.fail("homeRedirectPreferences");
                        throw null;
                    }
                    // When enabling is not blocked, the stored flag follows the switch value,
                    // including false to turn redirect off.
                    homeRedirectPrefs.sharedPreferences.edit().putBoolean("enabled", booleanValue).apply();
                }
                // This branch neither requests a permission nor refreshes the activity.
                settingsPageBinder.showPage(SettingsCategory.Device);
                return Unit.INSTANCE;
            }
            case 3: {
                SettingsActivity settingsActivity = this.activity;
                SettingsPageBinder settingsPageBinder = this.pageBinder;
                boolean booleanValue = ((Boolean) checked).booleanValue();
                AppListHolder holder = settingsActivity.getAppListHolder();
                SettingsRepository repository = holder.repository;
                // Full card tap follows the same steps; the descriptor is requested with the new
                // value and the Device page is shown.
                if (repository.getSettings().fullCardTapEnabled != booleanValue) {
                    SettingWrite write = new SettingWrite(6, booleanValue);
                    ObservableState state = (ObservableState) repository.state;
                    Object value;
                    LauncherSettings updated;
                    do {
                        value = state.get();
                        // Built inside the loop so each retry copies the value just read.
                        updated = LauncherSettings.copy((LauncherSettings) value, false, false, null, false, 0, false,
                                booleanValue, null, null, false, false, 0, false, null, 16319);
                    } while (!state.compareAndSet(value, updated));
                    Coroutines.launch((TaskScope) repository.scope, null, null,
                            new CoroutineTask(repository, write, null, 7), 3);
                    holder.onSettingChanged("full_card_tap_enabled");
                }
                PermissionManager permissionManager = PermissionManager.INSTANCE;
                Map descriptors = SettingToggleDescriptors.DESCRIPTORS;
                permissionManager.request(settingsActivity, SettingToggleDescriptors.settingToggleDescriptor(SettingToggle.FULL_CARD_TAP, booleanValue));
                // No refresh follows in this branch, unlike cases 0, 1 and 4.
                settingsPageBinder.showPage(SettingsCategory.Device);
                return Unit.INSTANCE;
            }
            case 4: {
                SettingsActivity settingsActivity = this.activity;
                SettingsPageBinder settingsPageBinder = this.pageBinder;
                boolean booleanValue = ((Boolean) checked).booleanValue();
                // This branch hands the change to setAutoAnswer instead of updating the repository
                // here.
                settingsActivity.getAppListHolder().setAutoAnswer(booleanValue);
                PermissionManager permissionManager = PermissionManager.INSTANCE;
                Map descriptors = SettingToggleDescriptors.DESCRIPTORS;
                permissionManager.request(settingsActivity, SettingToggleDescriptors.settingToggleDescriptor(SettingToggle.AUTO_ANSWER, booleanValue));
                settingsPageBinder.showPage(SettingsCategory.Calls);
                settingsActivity.getRefresher().refresh();
                return Unit.INSTANCE;
            }
            default: {
                SettingsActivity settingsActivity = this.activity;
                SettingsPageBinder settingsPageBinder = this.pageBinder;
                boolean booleanValue = ((Boolean) checked).booleanValue();
                AppListHolder holder = settingsActivity.getAppListHolder();
                SettingsRepository repository = holder.repository;
                // Same compare, swap, write and notify steps as the other repository-backed
                // branches, under the key return_home_after_call_enabled.
                if (repository.getSettings().returnHomeAfterCallEnabled != booleanValue) {
                    SettingWrite write = new SettingWrite(3, booleanValue);
                    ObservableState state = (ObservableState) repository.state;
                    Object value;
                    LauncherSettings updated;
                    do {
                        value = state.get();
                        updated = LauncherSettings.copy((LauncherSettings) value, false, false, null, false, 0,
                                booleanValue, false, null, null, false, false, 0, false, null, 16351);
                    } while (!state.compareAndSet(value, updated));
                    Coroutines.launch((TaskScope) repository.scope, null, null,
                            new CoroutineTask(repository, write, null, 7), 3);
                    holder.onSettingChanged("return_home_after_call_enabled");
                }
                PermissionManager permissionManager = PermissionManager.INSTANCE;
                Map descriptors = SettingToggleDescriptors.DESCRIPTORS;
                permissionManager.request(settingsActivity, SettingToggleDescriptors.settingToggleDescriptor(SettingToggle.RETURN_HOME_AFTER_CALL, booleanValue));
                settingsPageBinder.showPage(SettingsCategory.Calls);
                return Unit.INSTANCE;
            }
        }
    }
}
