package unnamed;

import android.view.View;

import com.dalneria.launcher.feature.settings.SettingsActivity;

/** Detail page clicks: 0 back to the overview, 1..3 the About tabs (project, evidence, service). */
public final class PageClickListener implements View.OnClickListener {
    public final SettingsPageBinder binder;
    public final int mode;

    public PageClickListener(SettingsPageBinder binder, int mode) {
        this.binder = binder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            ((SettingsActivity) binder.host).showOverview();
        } else {
            binder.selectAboutTab(AboutTab.values()[mode - 1]);
        }
    }
}
