package unnamed;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

/**
 * A choice in a settings dialog, by mode: 0 long-press response (SettingsActivity, key, dialog),
 * 1 clear the learned teaching rules (binder, store, profile), 2 dark mode (binder, key, dialog),
 * 4 a readiness item (dialog, activity, GuardEntry), 5 a permission entry (dialog, activity,
 * PermissionState): close the dialog, open what grants it.
 */
public final class ChoiceSelectAction implements HintActions {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    public ChoiceSelectAction(Object first, Object second, Object third, int mode) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                ((DialogHolder) third).dialog.dismiss();
                ((SettingsActivity) first).setLongPressMode((String) second);
                break;
            }
            case 1: {
                SettingsPageBinder binder = (SettingsPageBinder) first;
                SettingsActivity host = (SettingsActivity) binder.host;
                binder.showConfirmDialog(R.string.settings_wechat_rules_clear_title, host.getString(R.string.settings_wechat_rules_clear_summary),
                        R.string.settings_wechat_rules_clear_action, HintActions.of(() -> {
                            ((TeachingProfileStore) second).preferences.edit().remove("profile").apply();
                            binder.showPage(SettingsCategory.WeChatRules);
                        }));
                break;
            }
            case 2: {
                ((DialogHolder) third).dialog.dismiss();
                ((SettingsActivity) ((SettingsPageBinder) first).host).setDarkMode((String) second);
                break;
            }
            case 4: {
                ((DialogHolder) first).dialog.dismiss();
                ((SettingsActivity) second).openGrant(PermissionMapper.toType(((GuardEntry) third).target));
                break;
            }
            default: {
                ((DialogHolder) first).dialog.dismiss();
                ((SettingsActivity) second).openGrant(((PermissionState) third).type);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
