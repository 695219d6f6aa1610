package unnamed;

import android.content.Intent;
import android.view.View;

import com.dalneria.launcher.feature.home.MainActivity;
import com.dalneria.launcher.feature.settings.SettingsActivity;

/**
 * The status panel's button: kind 0 retries the load (MainActivityTask 5, viewModel.refresh());
 * kind 1 opens the settings, where the home apps are chosen.
 */
public final class StatusAction implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public StatusAction(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        if (this.kind == 0) {
            new MainActivityTask(activity, 5).run();
            return;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        }
    }
}
