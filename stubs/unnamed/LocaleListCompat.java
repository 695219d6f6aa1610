// Stand-in for androidx.core.os.LocaleListCompat: a locale list over the platform LocaleList
// (wrapper); EMPTY has no locales.
package unnamed;

import android.os.LocaleList;

public final class LocaleListCompat extends AppLocaleList {
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new LocaleListWrapper(LocaleList.getEmptyLocaleList()));

    public final LocaleListWrapper wrapper;

    public LocaleListCompat(LocaleListWrapper wrapper) {
        super(wrapper);
        this.wrapper = wrapper;
    }
}
