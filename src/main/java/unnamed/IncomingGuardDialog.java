package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Builds the incoming-guard dialog: a summary line, then the guard entries grouped by
 * KeepAliveGroup.
 */
public final class IncomingGuardDialog {
    public final SettingsActivity activity;

    public IncomingGuardDialog(SettingsActivity activity) {
        this.activity = activity;
    }

    public final void showDialog() {
        SettingsActivity activity = this.activity;
        GuardPlan guardPlan = activity.settingsModel().state.guardPlan;
        IncomingGuardReadiness guardSnapshot = (IncomingGuardReadiness) guardPlan.snapshot;
        GuardEntry blockingEntry = (GuardEntry) guardSnapshot.findFirstNotReady();
        GuardTarget guardTarget = blockingEntry != null ? blockingEntry.target : null;
        String summary;
        // The summary names the blocking entry's label. An empty string is used when the target or
        // its label is missing.
        if (guardSnapshot.findFirstNotReady() == null) {
            summary = activity.getString(R.string.settings_incoming_guard_summary_ready);
        } else {
            String label = guardTarget != null ? SettingsUiHelper.getKeepAliveTitle(activity.settingsModel().state, StringUtils.permissionTypeOf(guardTarget)) : null;
            summary = activity.getString(R.string.settings_incoming_guard_summary_blocked, label == null ? "" : label);
        }
        summary.getClass();
        String title = activity.getString(R.string.settings_section_incoming_guard_title);
        title.getClass();
        DialogHolder dialogHolder = DialogFactory.create(activity, title, summary);
        Dialog dialog = dialogHolder.dialog;
        // Call comes first and KeepAlive second; each group gets its own section view.
        KeepAliveGroup[] keepAliveGroupArr = {KeepAliveGroup.Call, KeepAliveGroup.KeepAlive};
        int i = 0;
        while (i < 2) {
            KeepAliveGroup keepAliveGroup = keepAliveGroupArr[i];
            i++;
            String groupTitle = activity.getString(keepAliveGroup.titleRes);
            groupTitle.getClass();
            View sectionView = activity.getLayoutInflater().inflate(R.layout.item_settings_dialog_section, dialogHolder.container, false);
            ((TextView) sectionView.findViewById(R.id.tv_section_title)).setText(groupTitle);
            dialogHolder.container.addView(sectionView);
            View itemsView = sectionView.findViewById(R.id.layout_section_items);
            itemsView.getClass();
            LinearLayout linearLayout = (LinearLayout) itemsView;
            ArrayList arrayList2 = new ArrayList();
            // An entry whose type is in both groups appears twice; one in neither group is not
            // listed.
            for (Object entry : guardSnapshot.items) {
                if (keepAliveGroup.types().contains(StringUtils.permissionTypeOf(((GuardEntry) entry).target))) {
                    arrayList2.add(entry);
                }
            }
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                GuardEntry guardEntry = (GuardEntry) it.next();
                GuardTarget gt = guardEntry.target;
                PermissionCheck permissionType = StringUtils.permissionTypeOf(gt);
                // States are read from the model's current guardPlan, not from the guardPlan
                // captured above.
                Map map = (Map) activity.settingsModel().state.guardPlan.states;
                PermissionStatus status = null;
                PermissionState permissionState = (PermissionState) ((Map) map).get(permissionType);
                // Entries with no state for their permission type are skipped.
                if (permissionState != null) {
                    // Status precedence: done and confirmed, then done, then blocking, then the
                    // model's own status. Blocking is tested by target identity (==).
                    if (guardEntry.done && guardEntry.confirmed) {
                        status = new PermissionStatus(Objects.requireNonNull(activity.getString(R.string.settings_guard_status_confirmed)), R.color.launcher_action_dark, R.color.launcher_primary_soft);
                    } else if (guardEntry.done) {
                        status = new PermissionStatus(Objects.requireNonNull(activity.getString(R.string.settings_guard_status_done)), R.color.launcher_action_dark, R.color.launcher_primary_soft);
                    } else {
                        GuardEntry currentBlocking = (GuardEntry) guardSnapshot.findFirstNotReady();
                        if ((currentBlocking != null ? currentBlocking.target : null) == gt) {
                            status = new PermissionStatus(Objects.requireNonNull(activity.getString(R.string.settings_guard_status_blocking)), R.color.launcher_warning, R.color.launcher_warning_soft);
                        } else {
                            status = activity.settingsModel().statusOf(permissionState);
                        }
                    }
                    DialogEntryIcon icon = AccessibilityHelper.iconFor(permissionType);
                    DialogFactory.addEntry(activity, dialogHolder, SettingsUiHelper.getKeepAliveTitle(activity.settingsModel().state, StringUtils.permissionTypeOf(gt)), activity.settingsModel().summaryOf(permissionState), status, icon.drawableResId, icon.tintResId, icon.plateResId, linearLayout, true, new ChoiceSelectAction(dialogHolder, activity, guardEntry, 4));
                }
            }
        }
        // Shown only after every section is filled.
        dialog.show();
    }
}
