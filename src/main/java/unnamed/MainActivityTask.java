/*
 * A Runnable that carries out one MainActivity action picked by the action code. Code 0 reveals
 * the content panel, 1 runs the first-launch location step, 2 reports the activity fully drawn,
 * and 3 opens the device section of settings. Code 4 shows the weather detail hint once, 5
 * refreshes the view model, and any other code launches family setup. A binding, viewModel or
 * weatherDetailHintPopup that is still unset goes to BitmapUtils.throwUninitialized.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.dalneria.launcher.feature.home.MainActivity;
import com.dalneria.launcher.feature.settings.SettingsActivity;
import com.dalneria.launcher.feature.setup.FamilySetupActivity;

import java.util.UUID;

public final class MainActivityTask implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                MainActivityBinding binding = activity.binding;
                if (binding != null) {
                    DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                    // Moves the panel to its resting position and full opacity over 240 ms, easing
                    // out.
                    binding.contentPanel.animate().alpha(1.0f).translationY(0.0f).setDuration(240).setInterpolator(decelerateInterpolator).start();
                    return;
                }
                BitmapUtils.throwUninitialized("binding");
                throw null;
            case 1:
                int locationCompanionId = MainActivity.COMPANION_ID;
                int permissionGranted = BitmapUtils.checkPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED ? 1 : 0;
                boolean contains = activity.getLocationPreferences().preferences.contains("city_name");
                boolean permissionRequested = activity.getLocationPreferences().preferences.getBoolean("initial_location_permission_requested", false);
                // No saved city_name with the permission granted gives ResolveLocation. No city,
                // no permission and no earlier request gives RequestPermission. A saved city, or a
                // request already made without a grant, leaves None.
                LocationStartupStep deviceTransitionDirection = LocationStartupStep.None;
                if (!contains) {
                    if (permissionGranted != 0) {
                        deviceTransitionDirection = LocationStartupStep.ResolveLocation;
                    } else if (!permissionRequested) {
                        deviceTransitionDirection = LocationStartupStep.RequestPermission;
                    }
                }
                // Branches are taken by ordinal, so they depend on the declaration order of
                // LocationStartupStep's constants.
                int ordinal = deviceTransitionDirection.ordinal();
                if (ordinal == 0) {
                    return;
                }
                if (ordinal == 1) {
                    // The flag is saved before asking, so later runs with no city and no
                    // permission stop at None instead of asking again.
                    activity.getLocationPreferences().preferences.edit().putBoolean("initial_location_permission_requested", true).apply();
                    // A new random id is kept in pendingRequestId and recorded with the location
                    // permission entries through PermissionManager before the system prompt is
                    // launched.
                    String uuid = UUID.randomUUID().toString();
                    uuid.getClass();
                    activity.pendingRequestId = uuid;
                    PermissionManager.INSTANCE.record(activity, AppUtils.copyWithName(PermissionMap.entriesFor(RuntimePermission.LOCATION), uuid));
                    activity.locationPermissionLauncher.launch("android.permission.ACCESS_COARSE_LOCATION");
                    return;
                } else if (ordinal == 2) {
                    AppUtils.startCoroutine(AppUtils.getOrCreateState(activity), null, null, new MainActivityCoroutine(activity, null, 3), 3);
                    return;
                } else {
                    Assertions.unreachable();
                    return;
                }
            case 2:
                int drawnCompanionId = MainActivity.COMPANION_ID;
                activity.reportFullyDrawn();
                return;
            case 3:
                int settingsCompanionId = MainActivity.COMPANION_ID;
                // Skipped when the activity is finishing or destroyed, so no settings screen opens
                // from it.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Intent putExtra = new Intent(activity, SettingsActivity.class).putExtra("settings_section", "device");
                    putExtra.getClass();
                    activity.startActivity(putExtra);
                    return;
                }
                return;
            case 4:
                // Cleared first so the flag is reset on every path, the early returns included.
                activity.hintCheckPending = false;
                boolean weatherCardShown = activity.weatherCardShown;
                boolean homeVisible = activity.homeVisible;
                boolean blocked = ((PopupGuard) activity.popupGuard.getValue()).isBlocking();
                SynchronizedLazy hintPreferencesLazy = activity.hintPreferences;
                boolean hintShown = ((HintPreferences) hintPreferencesLazy.getValue()).preferences.getBoolean("weather_detail_hint_shown_v1", false);
                // The hint needs the weather card shown, home visible, no blocking popup and the
                // shown flag still false.
                if (!weatherCardShown || !homeVisible || blocked || hintShown) {
                    return;
                }
                MainActivityBinding binding2 = activity.binding;
                if (binding2 != null) {
                    if (((LinearLayout) binding2.weatherCard.root).isAttachedToWindow()) {
                        MainActivityBinding binding3 = activity.binding;
                        if (binding3 != null) {
                            // A width of 0 means the card has not been laid out, so nothing is
                            // shown this time.
                            if (((LinearLayout) binding3.weatherCard.root).getWidth() == 0) {
                                return;
                            }
                            HintPreferences hintPreferences = (HintPreferences) hintPreferencesLazy.getValue();
                            // The flag is read again and set before the popup appears, so the hint
                            // is shown at most once.
                            if (hintPreferences.preferences.getBoolean("weather_detail_hint_shown_v1", false)) {
                                return;
                            }
                            SharedPreferences preferences = hintPreferences.preferences;
                            preferences.getClass();
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putBoolean("weather_detail_hint_shown_v1", true);
                            edit.apply();
                            WeatherHintPopup hintPopup = activity.weatherDetailHintPopup;
                            if (hintPopup != null) {
                                MainViewModel viewModel = activity.viewModel;
                                if (viewModel != null) {
                                    // The popup text is the summary of the weather state that is
                                    // current at this moment.
                                    hintPopup.show(((WeatherUiState) ((StateHolder) viewModel.weather.state).getCurrent()).summary);
                                    return;
                                }
                                BitmapUtils.throwUninitialized("viewModel");
                                throw null;
                            }
                            BitmapUtils.throwUninitialized("weatherDetailHintPopup");
                            throw null;
                        }
                        BitmapUtils.throwUninitialized("binding");
                        throw null;
                    }
                    return;
                }
                BitmapUtils.throwUninitialized("binding");
                throw null;
            case 5:
                MainViewModel viewModel2 = activity.viewModel;
                if (viewModel2 != null) {
                    viewModel2.refresh();
                    return;
                } else {
                    BitmapUtils.throwUninitialized("viewModel");
                    throw null;
                }
            default:
                int setupCompanionId = MainActivity.COMPANION_ID;
                // Applies the same finishing or destroyed guard as code 3 before launching
                // FamilySetupActivity through familySetupLauncher.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.familySetupLauncher.launch(new Intent(activity, FamilySetupActivity.class));
                    return;
                }
                return;
        }
    }
}
