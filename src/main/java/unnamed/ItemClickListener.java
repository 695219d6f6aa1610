package unnamed;

import com.dalneria.launcher.feature.settings.SettingsActivity;

/** Mode 0: the fall-detection switch (a Boolean). Mode 1: the label of a teaching action (for joinToString). */
public final class ItemClickListener implements Transformer {
    public final SettingsPageBinder binder;
    public final int mode;

    public ItemClickListener(SettingsPageBinder binder, int mode) {
        this.binder = binder;
        this.mode = mode;
    }

    @Override
    public Object apply2(Object value) {
        if (mode == 0) {
            binder.onFallDetectionToggled(((Boolean) value).booleanValue());
            return kotlin.Unit.INSTANCE;
        }
        return ((SettingsActivity) binder.host).getString(SettingsUiHelper.getTeachingRuleTitleRes((Constants) value));
    }
}
