// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl (its context): a delegate bound to an
// activity's context, applying the default night mode and app locales to it.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

public class ContextHolder extends AppLocaleManager {
    public final Context context;
    /** The night bits (Configuration.UI_MODE_NIGHT_*) the context was created with. */
    public int appliedNightBits;

    public ContextHolder(Context context) {
        this.context = context;
        this.appliedNightBits = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /** The night bits mode asks for, or -1 when it leaves the system's. */
    public static int nightBitsFor(int mode) {
        switch (mode) {
            case 1:
                return Configuration.UI_MODE_NIGHT_NO;
            case 2:
                return Configuration.UI_MODE_NIGHT_YES;
            default:
                return -1;
        }
    }

    /**
     * base with the default night mode and (below API 33, where the platform does not do it) the
     * app locales applied; base itself when nothing differs.
     */
    public static Context wrap(Context base) {
        Configuration current = base.getResources().getConfiguration();
        Configuration override = null;
        int bits = nightBitsFor(defaultNightMode);
        if (bits != -1 && (current.uiMode & Configuration.UI_MODE_NIGHT_MASK) != bits) {
            override = new Configuration(current);
            override.uiMode = (current.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | bits;
        }
        LocaleListCompat locales = CURRENT_LOCALES;
        if (Build.VERSION.SDK_INT < 33 && locales != null) {
            LocaleList list = (LocaleList) (Object) locales.wrapper.list;
            if (!list.isEmpty() && !list.equals(current.getLocales())) {
                if (override == null) {
                    override = new Configuration(current);
                }
                LocaleUtils.setConfigurationLocale(override, locales);
            }
        }
        return override == null ? base : base.createConfigurationContext(override);
    }

    /** An activity whose night bits no longer match the mode in force is recreated. */
    @Override
    public boolean applyDayNight() {
        int bits = nightBitsFor(defaultNightMode);
        if (bits == -1) {
            Configuration system = this.context.getApplicationContext().getResources().getConfiguration();
            bits = system.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }
        if (bits == this.appliedNightBits) {
            return false;
        }
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.recreate();
                return true;
            }
        }
        return false;
    }
}
