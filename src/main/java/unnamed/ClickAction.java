/*
 * Runs one of three no-argument click handlers, chosen by kind, on a contact screen, the settings
 * screen or a video-call screen. The enable flag picks between the two actions in each branch:
 * opening the editor or reloading the view model on the contact screens, and clearing or
 * requesting the default home app on the settings screen. Every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import android.widget.Toast;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;
import com.dalneria.launcher.feature.settings.SettingsActivity;
import com.dalneria.launcher.feature.videocall.VideoCallActivity;

public final class ClickAction implements NoArgFunction {
    /**
     * 0 contact screen, 1 settings screen, any other value video-call screen.
     */
    public final int kind;
    public final boolean enable;
    /**
     * Cast to the activity that matches kind.
     */
    public final AppContextHolder owner;

    /**
     * The constructor takes the arguments in a different order from the fields: enable, then
     * owner, then kind.
     */
    public ClickAction(boolean enable, AppContextHolder owner, int kind) {
        this.kind = kind;
        this.enable = enable;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        boolean enable = this.enable;
        Object obj = this.owner;
        Object owner = obj;
        switch (kind) {
            case 0:
                PhoneContactActivity activity = (PhoneContactActivity) owner;
                // When enabled, opens the editor with no existing item; otherwise forces a reload
                // of the view model.
                if (enable) {
                    activity.openEditor(null);
                } else {
                    SettingsViewModel settingsViewModel = activity.viewModel;
                    if (settingsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    settingsViewModel.reload(true);
                }
                return unit;
            case 1:
                if (enable) {
                    SettingsActivity context = ((SettingsActivity) obj).launcherHelper().activity;
                    // If this app is not the default launcher there is nothing to clear, so only a
                    // short notice is shown.
                    if (!ResourceUtils.isDefaultLauncher(context)) {
                        Toast.makeText(context, context.getString(R.string.set_default_launcher_summary_off), Toast.LENGTH_SHORT).show();
                    } else {
                        // Drop this app's default-home preference so the user can pick another launcher
                        try {
                            // Any exception from clearing the preference is ignored, so the flow
                            // still goes on to the home settings screen.
                            context.getPackageManager().clearPackagePreferredActivities(context.getPackageName());
                        } catch (Exception ignored) {
                        }
                        // commit writes synchronously, so the return flag is already stored when
                        // the home settings screen opens.
                        context.getSharedPreferences("settings_return", Context.MODE_PRIVATE).edit().putBoolean("return_to_device_settings", true).commit();
                        ResourceUtils.openHomeSettings(context);
                        Toast.makeText(context, context.getString(R.string.clear_default_launcher_choose_other), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // When disabled, asks the system to make this app the default launcher
                    // instead.
                    ResourceUtils.requestDefaultLauncher(((SettingsActivity) obj).launcherHelper().activity);
                }
                return unit;
            default:
                VideoCallActivity activity2 = (VideoCallActivity) owner;
                // Mirrors the contact branch, but the editor lives on the dialog controller and
                // the reload goes through the search view model.
                if (enable) {
                    VideoCallHolder videoCallHolder = activity2.dialogController;
                    if (videoCallHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogController");
                        throw null;
                    }
                    videoCallHolder.openEditor(null);
                } else {
                    SearchHolder searchHolder = activity2.viewModel;
                    if (searchHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    searchHolder.reload(true);
                }
                return unit;
        }
    }
}
