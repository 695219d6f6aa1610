package unnamed;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

/** The reset row of the teaching rules: after confirmation all teaching data is removed. */
public final class ResetListener implements HintActions {
    public final SettingsPageBinder binder;
    public final TeachingProfileStore store;

    public ResetListener(SettingsPageBinder binder, TeachingProfileStore store) {
        this.binder = binder;
        this.store = store;
    }

    @Override
    public Object invoke() {
        SettingsActivity host = (SettingsActivity) binder.host;
        binder.showConfirmDialog(R.string.settings_wechat_rules_reset_title, host.getString(R.string.settings_wechat_rules_reset_summary),
                R.string.settings_wechat_rules_reset_action, HintActions.of(() -> {
                    store.preferences.edit().clear().apply();
                    binder.showPage(SettingsCategory.WeChatRules);
                }));
        return kotlin.Unit.INSTANCE;
    }
}
