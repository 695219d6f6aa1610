package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dalneria.launcher.feature.settings.SettingsActivity;

/**
 * Dialog buttons of the settings screen: (activity, dialog) restores the home layout; (dialog,
 * activity, 2) manages the phone contacts, (dialog, activity, 1) the video contacts.
 */
public final class OpenSettingsListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SettingsActivity activity;
    public final int mode;

    public OpenSettingsListener(SettingsActivity activity, Dialog dialog) {
        this(dialog, activity, 0);
    }

    public OpenSettingsListener(Dialog dialog, SettingsActivity activity, int mode) {
        this.dialog = dialog;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (mode == 0) {
            activity.resetHomeLayout();
        } else {
            new SettingsActionTask(activity, mode == 2 ? 13 : 14).invoke();
        }
    }
}
