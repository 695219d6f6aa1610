/*
 * Dispatches a settings-screen click by the action id fixed at construction. Ids 0 and 1 show the
 * standard overview category, and 2 opens the dialog controller's dialog. Id 3 builds a
 * contacts-choice dialog, and 4 shows keep-alive permission states or starts their setup. Id 5
 * builds the system dialog with weather, system and update entries, and any other id shows the
 * About category. The dialogs built here attach their own listeners, which are handed the dialog.
 */
package unnamed;

import android.view.View;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Map;

public final class SettingsClickListener implements View.OnClickListener {
    public final int actionId;
    public final SettingsActivity activity;

    /**
     * This form always binds action 3, the contacts dialog.
     */
    public SettingsClickListener(ActivityHolder holder, SettingsActivity settingsActivity) {
        this.actionId = 3;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        SettingsCategory group = SettingsCategory.StandardOverview;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0 -> settingsActivity.showCategory(group);
            case 1 -> settingsActivity.showCategory(group);
            case 2 -> {
                IncomingGuardDialog controller = settingsActivity.dialogController;
                if (controller != null) {
                    controller.showDialog();
                } else {
                    // throwUninitialized reports the missing controller. throw null ends the
                    // branch with a NullPointerException if that call ever returns.
                    CornerTreatmentFactory.throwUninitialized("dialogController");
                    throw null;
                }
            }
            case 3 -> {
                SettingsActivity settingsActivity2 = this.activity;
                // Inflated without a parent, so layout params from the layout's root tag are not
                // applied. The dialog receives the bare view.
                View inflate = settingsActivity2.getLayoutInflater().inflate(R.layout.dialog_settings_contacts, null, false);
                inflate.getClass();
                AppDialog dialog = CallDiagnostics.createDialogDefault(settingsActivity2, inflate, 12);
                // The phone and video buttons differ only in the mode passed to
                // OpenSettingsListener, 2 and 1. All three listeners share the one dialog.
                inflate.findViewById(R.id.btn_dialog_phone_contacts).setOnClickListener(new OpenSettingsListener(dialog, settingsActivity2, 2));
                inflate.findViewById(R.id.btn_dialog_video_contacts).setOnClickListener(new OpenSettingsListener(dialog, settingsActivity2, 1));
                inflate.findViewById(R.id.btn_dialog_contacts_cancel).setOnClickListener(new DialogDismissListener(dialog, 11));
                dialog.show();
            }
            case 4 -> {
                SettingsActivity settingsActivity3 = this.activity;
                // The dialog appears only once keep-alive setup reports ready. Otherwise the else
                // branch requests setup and nothing is shown.
                if (ResourceUtils.isKeepAliveReady(settingsActivity3.getPermissionHelper().activity)) {
                    String title = settingsActivity3.getString(R.string.settings_permission_group_keep_alive_title);
                    title.getClass();
                    String message = settingsActivity3.getString(R.string.settings_permission_group_keep_alive_dialog_message);
                    message.getClass();
                    DialogHolder dialogHolder = DialogFactory.createListDialog(settingsActivity3, title, message);
                    Iterable actions = KeepAliveGroup.KeepAlive.permissions();
                    Map map = (Map) settingsActivity3.getActivityHolder().activity.permissionRepository.states;
                    ArrayList arrayList = new ArrayList();
                    // Keeps the order of the keep-alive permission list and skips any permission
                    // with no state in the repository map, so there can be fewer entries than
                    // permissions.
                    for (PermissionCheck type : (Iterable<PermissionCheck>) actions) {
                        PermissionState permissionState = (PermissionState) map.get(type);
                        if (permissionState != null) {
                            arrayList.add(permissionState);
                        }
                    }
                    int size = arrayList.size();
                    for (int index = 0; index < size; index = index + 1) {
                        PermissionState permissionState2 = (PermissionState) arrayList.get(index);
                        DialogEntryIcon icon = AccessibilityHelper.iconFor(permissionState2.type);
                        ActivityHolder holder = settingsActivity3.getActivityHolder();
                        PermissionCheck checkType = permissionState2.type;
                        checkType.getClass();
                        String keepAliveTitle = SettingsUiHelper.getKeepAliveTitle(holder.activity, checkType);
                        // Each entry takes its title, state text and action from the holder and
                        // its icon colours from iconFor. Its click goes to a ChoiceSelectAction
                        // bound to this state and dialog.
                        DialogFactory.addEntry(settingsActivity3, dialogHolder, keepAliveTitle, settingsActivity3.getActivityHolder().describeState(permissionState2), settingsActivity3.getActivityHolder().buildAction(permissionState2), icon.drawableResId, icon.tintResId, icon.plateResId, new ChoiceSelectAction(dialogHolder, settingsActivity3, permissionState2, 5), 384);
                    }
                    dialogHolder.dialog.show();
                } else {
                    ResourceUtils.requestKeepAliveSetup(settingsActivity3.getPermissionHelper().activity);
                }
            }
            case 5 -> {
                IncomingGuardDialog controller2 = settingsActivity.dialogController;
                if (controller2 == null) {
                    CornerTreatmentFactory.throwUninitialized("dialogController");
                    throw null;
                }
                // The system dialog's content comes from the controller's activity, not from this
                // listener's activity field.
                Object[] summaryArgs = new Object[1];
                SettingsActivity owner = controller2.activity;
                String title = owner.getString(R.string.settings_section_system_title);
                String message = owner.getString(R.string.settings_dialog_system_message);
                DialogHolder dialogHolder = DialogFactory.createListDialog(owner, title, message);
                String weatherTitle = owner.getString(R.string.settings_weather_city_title);
                // The city is read once when the dialog is built, so the summary does not follow
                // later changes while the dialog is open.
                summaryArgs[0] = owner.getWeatherSettings().getCity();
                String weatherSummary = owner.getString(R.string.settings_weather_city_summary, summaryArgs);
                String modifyLabel = owner.getString(R.string.settings_entry_modify);
                DialogFactory.addEntry(owner, dialogHolder, weatherTitle, weatherSummary,
                        new EntryAction(modifyLabel, R.color.launcher_action, R.color.launcher_surface_muted),
                        R.drawable.ic_weather_sun, R.color.launcher_warning, R.color.launcher_warning_soft,
                        new DialogAction(dialogHolder, owner, 0), 384);
                String systemTitle = owner.getString(R.string.settings_system_title);
                String systemSummary = owner.getString(R.string.settings_system_summary);
                String openSettingsLabel = owner.getString(R.string.settings_entry_open_settings);
                DialogFactory.addEntry(owner, dialogHolder, systemTitle, systemSummary,
                        new EntryAction(openSettingsLabel, R.color.launcher_action, R.color.launcher_surface_muted),
                        R.drawable.ic_settings_category_system, R.color.launcher_system,
                        R.color.launcher_system_soft, new DialogAction(dialogHolder, owner, 1), 384);
                String updateTitle = owner.getString(R.string.settings_update_title);
                // The update summary is filled from a fixed version string and number, not from
                // values read at run time.
                String updateSummary = owner.getString(R.string.settings_update_summary, "2.1.1", Integer.valueOf(19));
                String checkLabel = owner.getString(R.string.settings_update_check);
                DialogFactory.addEntry(owner, dialogHolder, updateTitle, updateSummary,
                        new EntryAction(checkLabel, R.color.launcher_action, R.color.launcher_surface_muted),
                        R.drawable.ic_settings_action_update, R.color.launcher_contacts,
                        R.color.launcher_contacts_soft, new DialogAction(dialogHolder, owner, 2), 384);
                dialogHolder.dialog.show();
            }
            // Any id outside 0 to 5, including negative ids, lands here.
            default -> settingsActivity.showCategory(SettingsCategory.About);
        }
    }

    public SettingsClickListener(SettingsActivity settingsActivity, int actionId) {
        this.actionId = actionId;
        this.activity = settingsActivity;
    }
}
