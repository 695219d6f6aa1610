package unnamed;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;

/**
 * First-run check of the family setup: it is needed while the "family_setup" preferences hold
 * neither completed nor skipped, and the activity can still show it.
 */
public final class SetupCheck {
    public final Activity activity;

    public SetupCheck(Activity activity) {
        this.activity = activity;
    }

    public final boolean isNeeded() {
        Activity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("family_setup", Context.MODE_PRIVATE);
        return !preferences.getBoolean("completed", false) && !preferences.getBoolean("skipped", false);
    }
}
