package unnamed;

import android.view.View;

/** The value dialog's done button: closes it, hands the value on, and redraws the page. */
public final class ValueDoneListener implements View.OnClickListener {
    public final Transformer onDone;
    public final IntHolder current;
    public final AppDialog dialog;
    public final SettingsPageBinder binder;

    public ValueDoneListener(Transformer onDone, IntHolder current, AppDialog dialog, SettingsPageBinder binder) {
        this.onDone = onDone;
        this.current = current;
        this.dialog = dialog;
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        AppDialog.dismissSafely(dialog);
        onDone.apply2(Integer.valueOf(current.value));
        com.dalneria.launcher.feature.settings.SettingsActivity activity = (com.dalneria.launcher.feature.settings.SettingsActivity) binder.host;
        activity.showCategory(activity.currentCategory);
    }
}
