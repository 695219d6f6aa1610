package unnamed;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

/**
 * The settings screen's helper as its callers reach it (getHolder, getActivityHolder,
 * getPermissionController, settingsModel, getNavigator...): it reads the activity's last status
 * (states), describes a permission state, and refreshes, resets or selects pages.
 */
public final class ActivityHolder extends SettingsOwner {
    public final SettingsActivity context;
    public final SettingsActivity state;
    public final SettingsActivity target;
    public final SettingsActivity type;
    public final ActivityHolder monitor;
    public final StatesRef states;
    public final SettingsRepository repository;
    private final int kind;

    /** kind 1: refresh() redraws the overview values only; otherwise it reruns the status check. */
    public ActivityHolder(SettingsActivity activity, int kind) {
        super(activity);
        this.context = this.state = this.target = this.type = activity;
        this.monitor = this;
        this.states = new StatesRef(activity.statusState.states);
        this.repository = activity.getAppListHolder().repository;
        this.kind = kind;
    }

    /** monitor.states.value: the permission states of the last check. */
    public static final class StatesRef {
        public final Object value;

        StatesRef(Object value) {
            this.value = value;
        }
    }

    public void refresh() {
        if (kind == 1) {
            activity.refreshOverviewValues();
        } else {
            activity.refreshStatus();
        }
    }

    /** Back to the overview the page was opened from. */
    public void reset() {
        activity.showOverview();
    }

    public void select(SettingsCategory category) {
        activity.showCategory(category);
    }

    /** The calls row: on when auto-answer is on. */
    public boolean isEnabled() {
        return activity.getSettings().isAutoAnswerEnabled();
    }

    public PermissionStatus statusOf(PermissionState state) {
        return state.granted
                ? new PermissionStatus(activity.getString(R.string.settings_guard_status_done), R.color.launcher_action_dark, R.color.launcher_primary_soft)
                : new PermissionStatus(activity.getString(R.string.settings_permission_action_grant), R.color.launcher_warning, R.color.launcher_warning_soft);
    }

    public PermissionStatus statusFor(PermissionState state) {
        return statusOf(state);
    }

    public EntryAction buildAction(PermissionState state) {
        return statusOf(state);
    }

    public String summaryOf(PermissionState state) {
        if (state.granted) {
            return activity.getString(state.required ? R.string.settings_permission_state_confirmed : R.string.settings_permission_state_granted);
        }
        return activity.getString(state.required ? R.string.settings_permission_state_unconfirmed : R.string.settings_permission_state_missing);
    }

    public String summaryFor(PermissionState state) {
        return summaryOf(state);
    }

    public String describeState(PermissionState state) {
        return summaryOf(state);
    }
}
