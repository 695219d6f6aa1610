package unnamed;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

/**
 * A settings row action by kind: 3 opens what grants a permission (arg a PermissionCheck), 4 shows
 * the vendor's background rules (arg a VendorProfile) with the way to its auto-start page, 5 shows
 * the incoming-call trace (arg the text). onReady runs it when a waiting engine is ready.
 */
public final class ActionListener implements HintActions {
    public final int kind;
    public final SettingsActivity host;
    public final Object arg;

    public ActionListener(int kind, SettingsActivity host, Object arg) {
        this.kind = kind;
        this.host = host;
        this.arg = arg;
    }

    public void onReady() {
        invoke();
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            host.openGrant((PermissionCheck) arg);
        } else if (kind == 4) {
            VendorProfile profile = (VendorProfile) arg;
            StringBuilder items = new StringBuilder();
            for (Object type : profile.permissions) {
                items.append(items.length() == 0 ? "" : "\n").append("• ").append(((Enum<?>) type).name());
            }
            DialogHolder holder = DialogFactory.createMessage(host, host.getString(R.string.settings_incoming_vendor_title),
                    host.getString(R.string.settings_incoming_vendor_summary, profile.label) + "\n" + items);
            DialogFactory.addEntry(host, holder, host.getString(R.string.settings_autostart_title), profile.label,
                    new EntryAction(host.getString(R.string.settings_entry_open_settings), R.color.launcher_action, R.color.launcher_surface_muted),
                    R.drawable.ic_settings_permission_background, R.color.launcher_warning, R.color.launcher_warning_soft,
                    HintActions.of(() -> {
                        holder.dialog.dismiss();
                        host.openGrant(PermissionCheck.AutoStart);
                    }), 384);
            holder.dialog.show();
        } else {
            DialogFactory.createMessage(host, host.getString(R.string.settings_incoming_trace_title), (String) arg).dialog.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
