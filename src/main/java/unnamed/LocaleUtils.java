/*
 * Moves locales between the app's AppLocaleList and the platform LocaleList by round-tripping
 * through language-tag strings, and copies locales from one Configuration to another.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {

    public static void setDefaultLocale(AppLocaleList locale) {
        LocaleList.setDefault(
                LocaleList.forLanguageTags(
                        locale.impl.localeList.toLanguageTags()));
    }

    public static void setConfigurationLocale(Configuration configuration, AppLocaleList locale) {
        configuration.setLocales(
                LocaleList.forLanguageTags(
                        locale.impl.localeList.toLanguageTags()));
    }

    public static void syncLocales(Configuration toConfiguration, Configuration newConfiguration,
                                   Configuration applyTo) {
        LocaleList baseLocales = toConfiguration.getLocales();
        LocaleList newConfigurationLocales = newConfiguration.getLocales();
        // applyTo changes only when the lists differ, and the older single locale field is copied
        // along with the list.
        if (!baseLocales.equals(newConfigurationLocales)) {
            applyTo.setLocales(newConfigurationLocales);
            applyTo.locale = newConfiguration.locale;
        }
    }

    public static AppLocaleList getAppLocale(final Configuration context) {
        final LocaleList locales = context.getLocales();
        // The platform list goes through its tag string, so the result holds the same locales in
        // the same order.
        return AppLocaleList.forLanguageTags(locales.toLanguageTags());
    }
}
