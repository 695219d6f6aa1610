/*
 * Runs one of three settings actions picked by mode, and in every case dismisses the held dialog
 * first. Mode 0 opens the weather city screen, mode 1 opens system settings through the router's
 * activity, and any other mode shows the update checker. Each branch returns UnitValue.INSTANCE.
 */
package unnamed;

import com.dalneria.launcher.feature.settings.SettingsActivity;

public final class DialogAction implements HintActions {
    public final DialogHolder dialog;
    public final SettingsActivity activity;
    public final int mode;

    public DialogAction(DialogHolder dialog, SettingsActivity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                dialog.dialog.dismiss();
                ResourceUtils.openWeatherCity(activity);
                return UnitValue.INSTANCE;
            case 1:
                dialog.dialog.dismiss();
                ResourceUtils.openSystemSettings(activity.getRouter().activity);
                return UnitValue.INSTANCE;
            default:
                dialog.dialog.dismiss();
                UpdateChecker.show(activity);
                return UnitValue.INSTANCE;
        }
    }
}
