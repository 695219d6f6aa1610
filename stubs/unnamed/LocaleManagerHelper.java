// Stand-in for androidx.appcompat.app.AppCompatDelegate.Api33Impl: reads and sets the app locales
// on the platform LocaleManager (API 33+).
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class LocaleManagerHelper {
    public static LocaleList getLocaleList(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    /** locales is an android.os.LocaleList. */
    public static void setLocaleList(Object localeManager, Object locales) {
        ((LocaleManager) localeManager).setApplicationLocales((LocaleList) locales);
    }
}
