// Stand-in for androidx.core.os.LocaleListCompat under the name the app's LocaleUtils
// gives it: a locale list (impl wraps the platform LocaleList) made from language tags.
// LocaleListCompat is the same list under StartupTask's name.
package unnamed;

public class AppLocaleList {
    public final LocaleListWrapper impl;

    public AppLocaleList(LocaleListWrapper impl) {
        this.impl = impl;
    }

    public static AppLocaleList forLanguageTags(String tags) {
        return new LocaleListCompat(new LocaleListWrapper(LanguageTagHelper.toLocaleList(tags)));
    }
}
