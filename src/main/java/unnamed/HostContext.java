/*
 * Base activity that applies the stored font size setting. attachBaseContext loads the setting
 * from AppGraph, maps it to a font scale and, when that scale differs from the system one, swaps
 * in a configuration context with the new scale. onResume loads the setting again and recreates
 * the activity when it differs from the value seen at attach, so the new scale takes effect.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public abstract class HostContext extends AppCompatActivity {
    public String fontSizeSetting;

    public HostContext() {
        e.d.u("androidx:appcompat", new AppCompatStateProvider(this));
        f(new AppCompatContextListener(this));
        // Default until attachBaseContext stores the loaded setting.
        fontSizeSetting = "system";
    }

    @Override
    public final void attachBaseContext(Context context) {
        context.getClass();
        String fontSize = AppGraph.provider.get(context).appSettings.load().fontSize;
        // Kept so that onResume can tell whether the setting changed since attach.
        this.fontSizeSetting = fontSize;
        Configuration config = context.getResources().getConfiguration();
        float fontScale = config.fontScale;
        // Map the stored font size setting to a scale; other values keep the system scale
        float f = fontScale;
        // Example: "extra_large" gives 1.3 whether the system scale is 1.0 or 2.0. A string whose
        // hash matches a case but fails equals also keeps the system scale.
        switch (fontSize.hashCode()) {
            case 102742843:
                if (fontSize.equals("large")) {
                    f = 1.15f;
                    break;
                }
                break;
            case 1312628413:
                if (fontSize.equals("standard")) {
                    f = 1.0f;
                    break;
                }
                break;
            case 1701340748:
                if (fontSize.equals("extra_large")) {
                    f = 1.3f;
                    break;
                }
                break;
        }
        // Only a scale at least 0.001 away from the system one gets a new configuration context,
        // so "standard" on a device already at 1.0 keeps the passed context.
        if (!(Math.abs(f - fontScale) < 0.001f)) {
            Configuration copy = new Configuration(context.getResources().getConfiguration());
            copy.fontScale = f;
            Context configurationContext = context.createConfigurationContext(copy);
            configurationContext.getClass();
            context = configurationContext;
        }
        super.attachBaseContext(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        String string = AppGraph.provider.get(this).appSettings.load().fontSize;
        if (!string.equals(this.fontSizeSetting)) {
            // A finishing or destroyed activity is left alone, even when the setting changed.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            recreate();
        }
    }
}
