/*
 * Runs one of several settings and contact-picker actions chosen by mode, with the four generic
 * args cast differently per mode. Mode 0 refreshes a select-all label and toolbar. Mode 1 asks for
 * confirmation before deleting a teaching rule and hands a mode-2 task to the dialog. Mode 2
 * strips an action type from the stored profiles and record, mode 3 applies a font scale mode, and
 * any other mode stores a chosen item. Callers must pass args in the order their mode casts them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.card.MaterialCardView;
import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SettingsTask implements Action {
    /**
     * Selects the branch in run; the first constructor fixes it to 4, which lands in the default
     * branch.
     */
    public final int mode;

    /**
     * Untyped slots whose meaning depends on mode; the casts at the start of each branch define
     * them.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public SettingsTask(ErrorHolder holder, SettingsItem item, TextView description, DialogHolder dialog) {
        // The arguments go to arg2, arg3, arg1 and arg4, the slots the default branch reads them
        // from.
        this.mode = 4;
        this.arg2 = holder;
        this.arg3 = item;
        this.arg1 = description;
        this.arg4 = dialog;
    }

    @Override
    public final Object run() {
        int mode = this.mode;
        Object done = VoidResult.INSTANCE;
        Object arg4 = this.arg4;
        Object arg1 = this.arg1;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        switch (mode) {
            case 0: {
                TextView textView = (TextView) arg1;
                Context context = (PhoneContactActivity) arg2;
                ContactSelection selection = (ContactSelection) arg3;
                View toolbar = (MaterialCardView) arg4;
                int marker = PhoneContactActivity.staticMarker;
                // The label offers select-all when canSelectAll is true and deselect-all
                // otherwise.
                textView.setText(context.getString(selection.canSelectAll() ? R.string.action_select_all : R.string.action_deselect_all));
                toolbar.getClass();
                List items = selection.items;
                if (items == null || !items.isEmpty()) {
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        // Show the toolbar while any contact is still unselected.
                        if (!((SelectableContact) iterator.next()).selected) {
                            toolbar.setVisibility(View.VISIBLE);
                            return done;
                        }
                    }
                }
                // Reached when every contact is selected or the list is empty, so the toolbar is
                // hidden.
                toolbar.setVisibility(View.GONE);
                return done;
            }
            case 1: {
                Object[] formatArgs = new Object[1];
                SettingsPageBinder binder = (SettingsPageBinder) arg1;
                TeachingProfileStore profileStore = (TeachingProfileStore) arg2;
                PendingRules rules = (PendingRules) arg3;
                ContactEntry entry = (ContactEntry) arg4;
                RuleKey ruleKey = rules.key;
                CapabilityKind actionType = entry.actionType;
                Context context = (SettingsActivity) binder.host;
                // The message is formatted with the title of the rule for this entry's action
                // type.
                formatArgs[0] = context.getString(SettingsUiHelper.getTeachingRuleTitleRes(actionType));
                String message = context.getString(R.string.settings_wechat_rules_delete_message, formatArgs);
                message.getClass();
                binder.showConfirmDialog(R.string.settings_wechat_rules_delete_title, message,
                        R.string.settings_wechat_rules_delete_confirm,
                        new SettingsTask(profileStore, ruleKey, actionType, binder, 2));
                return done;
            }
            case 2: {
                TeachingProfileStore profileStore = (TeachingProfileStore) arg1;
                RuleKey ruleKey = (RuleKey) arg2;
                CapabilityKind actionType = (CapabilityKind) arg3;
                SettingsPageBinder binder = (SettingsPageBinder) arg4;
                ruleKey.getClass();
                actionType.getClass();
                PendingRules profile = profileStore.loadProfile();
                // A stored profile that belongs to another rule key is ignored; the record gets
                // the same check below.
                if (profile == null || !Checks.areEqual(profile.key, ruleKey)) {
                    profile = null;
                }
                // The pending profile is loaded by rule key and used without a further key check.
                PendingRules pendingProfile = profileStore.loadPendingProfile(ruleKey);
                TeachingRecord record = profileStore.loadRecord();
                if (record == null || !Checks.areEqual(record.key, ruleKey)) {
                    record = null;
                }
                // Each flag is true when its source has at least one entry with this action type;
                // a null or empty list leaves it false.
                boolean inProfile = false;
                if (profile != null) {
                    List entries = profile.entries;
                    if (entries != null && !entries.isEmpty()) {
                        Iterator iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            if (((ContactEntry) iterator.next()).actionType == actionType) {
                                inProfile = true;
                                break;
                            }
                        }
                    }
                }
                boolean inPending = false;
                if (pendingProfile != null) {
                    List entries = pendingProfile.entries;
                    if (entries != null && !entries.isEmpty()) {
                        Iterator iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            if (((ContactEntry) iterator.next()).actionType == actionType) {
                                inPending = true;
                                break;
                            }
                        }
                    }
                }
                Set learnedActions;
                if (record != null) {
                    learnedActions = record.learnedActions;
                } else {
                    learnedActions = null;
                }
                // A missing record or learned-action set counts as empty.
                boolean learned = (learnedActions == null ? EmptySets.EMPTY : learnedActions).contains(actionType);
                // Storage is touched only when some source mentions the action type; otherwise
                // only the page is shown again.
                if (inProfile || inPending || learned) {
                    PendingRules updatedProfile;
                    if (profile != null) {
                        ArrayList list = new ArrayList<>();
                        for (Object item : profile.entries) {
                            if (((ContactEntry) item).actionType == actionType) {
                                continue;
                            }
                            list.add(item);
                        }
                        // Example: entries [A, B] with action type A become [B], and entries [A]
                        // become an empty list.
                        updatedProfile = PendingRules.copy(profile, list, 0, null, 0L, 59);
                    } else {
                        updatedProfile = null;
                    }
                    PendingRules updatedPending = null;
                    if (pendingProfile != null) {
                        // The pending list is filtered the same way as the profile.
                        ArrayList list = new ArrayList<>();
                        for (Object item : pendingProfile.entries) {
                            if (((ContactEntry) item).actionType == actionType) {
                                continue;
                            }
                            list.add(item);
                        }
                        updatedPending = PendingRules.copy(pendingProfile, list, 0, null, 0L, 59);
                    }
                    SharedPreferences.Editor editor = profileStore.preferences.edit();
                    if (updatedProfile != null) {
                        // An emptied list removes the key instead of storing an empty encoding, so
                        // [A] minus A deletes "profile".
                        if (updatedProfile.entries.isEmpty()) {
                            editor.remove("profile");
                        } else {
                            editor.putString("profile", ProfileCodec.encode(updatedProfile));
                        }
                    }
                    if (updatedPending != null) {
                        if (updatedPending.entries.isEmpty()) {
                            editor.remove("pending_profile");
                        } else {
                            editor.putString("pending_profile", ProfileCodec.encode(updatedPending));
                        }
                    }
                    if (record != null) {
                        // The record keeps its other data but loses the action type from both
                        // learnedActions and addedActions.
                        editor.putString("record", RecordCodec.encode(TeachingRecord.copyWithActions(record,
                                AccessibilityHelper.withoutElement(record.learnedActions, actionType),
                                AccessibilityHelper.withoutElement(record.addedActions, actionType))));
                    }
                    // All key changes go through one editor; apply commits them together in memory
                    // and writes them to disk in the background.
                    editor.apply();
                    Toast.makeText((SettingsActivity) binder.host, R.string.settings_wechat_rules_delete_done, Toast.LENGTH_SHORT).show();
                }
                // The rules page is shown again whether or not anything was deleted.
                binder.showPage(SettingsCategory.WeChatRules);
                return done;
            }
            case 3: {
                DialogHolder dialogHolder = (DialogHolder) arg1;
                String selectedMode = (String) arg2;
                String currentMode = (String) arg3;
                SettingsPageBinder binder = (SettingsPageBinder) arg4;
                // The dialog closes first, so choosing the current mode only dismisses it.
                dialogHolder.dialog.dismiss();
                if (!Checks.areEqual(selectedMode, currentMode)) {
                    SettingsActivity settingsActivity = (SettingsActivity) binder.host;
                    AppListHolder appListHolder = settingsActivity.getAppListHolder();
                    CityViewHolder cityViewHolder = appListHolder.state;
                    selectedMode.getClass();
                    // Unknown modes fall back to "system".
                    switch (selectedMode) {
                        case "large":
                        case "standard":
                        case "extra_large":
                            break;
                        default:
                            selectedMode = "system";
                            break;
                    }
                    // The stored state is rewritten only when its fontScale differs from the
                    // normalized mode.
                    if (!cityViewHolder.settings().fontScale.equals(selectedMode)) {
                        cityViewHolder.getClass();
                        String fontScale = CityViewHolder.toFontScaleValue(selectedMode);
                        SettingChange change = new SettingChange(0, fontScale);
                        StateHolder stateRef = (StateHolder) cityViewHolder.stateRef;
                        Object current;
                        ScheduleConfig config;
                        // The copy is built from the freshly read config and swapped in only if no
                        // other update landed in the meantime; otherwise the read and copy repeat.
                        do {
                            current = stateRef.getValue();
                            config = (ScheduleConfig) current;
                            config.getClass();
                        } while (!stateRef.compareAndSet(current,
                                ScheduleConfig.copy(config, false, false, null, false, 0, false, false, null, fontScale,
                                        false, false, 0, false, null, 16127)));
                        // The SettingChange carrying the new font scale is handed to a StateUpdate
                        // launched in the holder's scope.
                        Launcher.launch((TaskScope) cityViewHolder.scope, null, null,
                                new StateUpdate(cityViewHolder, change, null, 7), 3);
                        appListHolder.saveKey("font_scale_mode");
                    }
                    // The section extra is set on the activity's own intent, which recreate()
                    // keeps, so the recreated activity receives "display".
                    settingsActivity.getIntent().putExtra("settings_section", "display");
                    settingsActivity.recreate();
                }
                return done;
            }
            default: {
                ErrorHolder holder = (ErrorHolder) arg2;
                SettingsItem settingsItem = (SettingsItem) arg3;
                TextView description = (TextView) arg1;
                DialogHolder dialog = (DialogHolder) arg4;
                // The selection is stored on the holder before the dialog closes, and the
                // description shows the item's title.
                holder.selected = settingsItem;
                description.setText(settingsItem.title);
                dialog.dialog.dismiss();
                return done;
            }
        }
    }

    /**
     * General constructor; a wrong arg type for the given mode surfaces as ClassCastException only
     * when run executes.
     */
    public SettingsTask(Object arg1, Object arg2, Object arg3, Object arg4, int mode) {
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }
}
