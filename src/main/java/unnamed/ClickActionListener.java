/*
 * One click listener type serves many views: actionId picks the behavior, and target is cast to
 * the type that behavior needs, so a mismatched pair fails with ClassCastException only when
 * clicked. Most ids just run or flip something on the target. Id 4 selects or clears every enabled
 * contact at once, then notifies the adapter and the optional listener.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.dalneria.launcher.feature.appmanage.AppManageActivity;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;
import com.dalneria.launcher.feature.settings.SettingsToggle;

import java.util.Iterator;
import java.util.List;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ClickActionListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        Object target = this.target;
        switch (i) {
            case 0:
                // The popup is dismissed before its actions run, so those actions see it already
                // closed.
                HintPopup hintPopup = (HintPopup) target;
                hintPopup.dismiss();
                hintPopup.actions.invoke();
                return;
            case 1:
                // Flips the row's switch; a change listener on the button fires just as it would
                // for a user toggle.
                CompoundButton compoundButton = ((ToggleRowHolder) target).toggle;
                compoundButton.setChecked(!compoundButton.isChecked());
                return;
            case 2:
                AppManageActivity appManageActivity = (AppManageActivity) target;
                int appManageDefault = AppManageActivity.DEFAULT_VALUE;
                appManageActivity.finish();
                return;
            case 3:
                CompoundButton switchButton = ((SwitchRowHolder) target).toggle;
                switchButton.setChecked(!switchButton.isChecked());
                return;
            case 4:
                ContactSelection contactSelection = (ContactSelection) target;
                int contactDefault = PhoneContactActivity.DEFAULT_VALUE;
                // Decided once before the loop, so every enabled item gets the same value whatever
                // its current state.
                boolean shouldSelectAll = contactSelection.shouldSelectAll();
                List list = contactSelection.items;
                Iterator it = ArrayUtils.indicesOf(list).iterator();
                while (true) {
                    IntRangeIterator intRangeIterator = (IntRangeIterator) it;
                    if (intRangeIterator.hasMore) {
                        int nextInt = intRangeIterator.nextInt();
                        // Disabled items keep their selection. With 5 items where item 2 is
                        // disabled, positions 0, 1, 3 and 4 are set.
                        if (!((ContactItem) list.get(nextInt)).disabled) {
                            contactSelection.selected[nextInt] = shouldSelectAll;
                        }
                    } else {
                        // The whole range from 0 to size is redrawn once, after all flags change,
                        // and then the optional listener runs.
                        contactSelection.adapter.notifyItemRangeChanged(0, list.size(), null);
                        SettingsTask settingsTask = contactSelection.listener;
                        if (settingsTask != null) {
                            settingsTask.run();
                            return;
                        }
                        return;
                    }
                }
            case 5:
                ((SettingsToggle) target).performClick();
                return;
            case 6:
                ((TaskRunnable) target).run();
                return;
            // Ids 7 through 18 all run the target as a SettingsActionTask.
            case 7:
                ((SettingsActionTask) target).run();
                return;
            case 8:
                ((SettingsActionTask) target).run();
                return;
            case 9:
                ((SettingsActionTask) target).run();
                return;
            case 10:
                ((SettingsActionTask) target).run();
                return;
            case 11:
                ((SettingsActionTask) target).run();
                return;
            case 12:
                ((SettingsActionTask) target).run();
                return;
            case 13:
                ((SettingsActionTask) target).run();
                return;
            case 14:
                ((SettingsActionTask) target).run();
                return;
            case 15:
                ((SettingsActionTask) target).run();
                return;
            case 16:
                ((SettingsActionTask) target).run();
                return;
            case 17:
                ((SettingsActionTask) target).run();
                return;
            case 18:
                ((SettingsActionTask) target).run();
                return;
            case 19:
                ((ChoiceSelectAction) target).run();
                return;
            // Every id not matched above, including negatives and values over 19, runs the
            // VideoCallHolder's action.
            default:
                ((VideoCallHolder) target).action.run();
                return;
        }
    }
}
