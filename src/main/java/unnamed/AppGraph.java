/*
 * Wraps the settings repository of AppListHolder's instance; Provider.get builds a new AppGraph on
 * each call, each pointing at that same repository.
 */
package unnamed;

import android.content.Context;

/** The app's settings as HostContext reads them: AppGraph.provider.get(ctx).appSettings.load(). */
public final class AppGraph {
    public static final Provider provider = new Provider();
    public final SettingsRepository appSettings;

    private AppGraph(SettingsRepository appSettings) {
        this.appSettings = appSettings;
    }

    public static final class Provider {
        public AppGraph get(Context context) {
            return new AppGraph(AppListHolder.getInstance(context).repository);
        }
    }
}
