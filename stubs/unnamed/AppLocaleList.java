// Stand-in for androidx.core.os.LocaleListCompat as LocaleUtils uses it: a locale list (impl wraps
// the platform LocaleList) made from language tags.
package unnamed;

import android.os.LocaleList;

public class AppLocaleList {
    public final LocaleListWrapper impl;

    public AppLocaleList(LocaleListWrapper impl) {
        this.impl = impl;
    }

    public static AppLocaleList forLanguageTags(String tags) {
        return new LocaleListCompat(new LocaleListWrapper(LanguageTagHelper.toLocaleList(tags)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppLocaleList && impl.equals(((AppLocaleList) o).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }
}
