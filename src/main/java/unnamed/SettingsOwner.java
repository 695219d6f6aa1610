package unnamed;

import com.dalneria.launcher.feature.settings.SettingsActivity;

/** A part of the settings screen that works on its activity. */
public class SettingsOwner {
    public final SettingsActivity activity;

    public SettingsOwner(SettingsActivity activity) {
        this.activity = activity;
    }
}
