/*
 * Serves as one click listener for three settings actions, picked by mode. The four Object slots
 * hold different types per mode and are cast back in onClick, so the constructor arguments must
 * match the casts of their mode or a ClassCastException follows. Mode 0 dismisses a dialog and
 * routes to the launcher-related settings screens. Mode 1 builds and shows a report-type choice
 * dialog. Any other mode applies an int to a Transformer and re-renders the current settings page;
 * the typed constructor always sets mode 2 for this.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.util.Iterator;

public final class DispatchClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int mode;

    public DispatchClickListener(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AppDialog dialog = (AppDialog) this.first;
                String action = (String) this.second;
                SettingsActivity activity = (SettingsActivity) this.third;
                LauncherRoleState roleState = (LauncherRoleState) this.fourth;
                dialog.dismiss();
                // Any Throwable from starting the intent is captured as a FailureResult, and a
                // failure falls back to the app's own settings screen.
                if (action != null) {
                    Object result;
                    try {
                        activity.startActivity(new Intent(action));
                        result = UnitValue.INSTANCE;
                    } catch (Throwable th) {
                        result = new FailureResult(th);
                    }
                    if (ResultUtils.exceptionOrNull(result) != null) {
                        ResourceUtils.openAppSettings(activity);
                    }
                } else if (roleState.role == LauncherRole.RESTRICTED) {
                    // commit writes synchronously, so return_to_device_settings is stored before
                    // the restricted-settings screen is opened.
                    activity.getSharedPreferences("settings_return", Context.MODE_PRIVATE).edit()
                            .putBoolean("return_to_device_settings", true).commit();
                    ResourceUtils.openRestrictedSettings(activity);
                } else {
                    ResourceUtils.openDefaultLauncherSettings(activity);
                }
                return;
            case 1:
                SettingsPageBinder binder = (SettingsPageBinder) this.first;
                TrackedList items = (TrackedList) this.second;
                ErrorHolder state = (ErrorHolder) this.third;
                TextView titleView = (TextView) this.fourth;
                SettingsActivity settingsActivity = (SettingsActivity) binder.host;
                String title = settingsActivity.getString(R.string.settings_user_report_type);
                String hint = settingsActivity.getString(R.string.settings_user_report_type_hint);
                DialogHolder choiceDialog = DialogFactory.createChoiceDialog(settingsActivity, title, hint);
                // The dialog is shown once, after every item has its row. An empty list still
                // shows the dialog, just without rows.
                Iterator it = ((BaseList) items).iterator();
                while (true) {
                    BaseListIterator listIterator = (BaseListIterator) it;
                    if (!listIterator.hasNext()) {
                        choiceDialog.dialog.show();
                        return;
                    }
                    SettingsItem item = (SettingsItem) listIterator.next();
                    // Selection uses reference identity, so an equal but distinct item is shown as
                    // unselected.
                    boolean isSelected = item == state.selected;
                    String label = item.label;
                    String summary = isSelected ? settingsActivity.getString(R.string.settings_user_report_type_selected) : settingsActivity.getString(R.string.settings_user_report_type_select);
                    int buttonTextRes = isSelected ? R.string.settings_user_report_type_selected : R.string.settings_user_report_type_select;
                    String buttonText = settingsActivity.getString(buttonTextRes);
                    // Each row gets its own SettingsTask bound to that item, the shared state, the
                    // title view and this dialog.
                    DialogFactory.addOptionRow(settingsActivity, choiceDialog, label, summary, new ButtonStyle(buttonText, R.color.launcher_action, R.color.launcher_surface_muted), null, 0, 0, new SettingsTask(state, item, titleView, choiceDialog), 240);
                }
            default:
                Transformer snapshot = (Transformer) this.second;
                IntHolder target = (IntHolder) this.third;
                AppDialog dialog2 = (AppDialog) this.first;
                SettingsPageBinder binder2 = (SettingsPageBinder) this.fourth;
                // The value is applied before the dialog closes and the current page is rebuilt,
                // so the redrawn page and refreshed state see it.
                snapshot.apply(Integer.valueOf(target.value));
                dialog2.dismiss();
                SettingsActivity settingsActivity2 = (SettingsActivity) binder2.host;
                binder2.showPage(settingsActivity2.currentPage);
                settingsActivity2.getSettingsState().refresh();
                return;
        }
    }

    /**
     * Places each argument in the slot the default branch casts it from: dialog first, transformer
     * second, holder third, binder fourth.
     */
    public DispatchClickListener(Transformer location, IntHolder target, AppDialog dialog, SettingsPageBinder binder) {
        this.mode = 2;
        this.second = location;
        this.third = target;
        this.first = dialog;
        this.fourth = binder;
    }
}
