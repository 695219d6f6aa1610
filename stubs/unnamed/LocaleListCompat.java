// Stand-in for androidx.core.os.LocaleListCompat under the name StartupTask and AppLocaleManager
// give it: the AppLocaleList of LocaleUtils, whose impl StartupTask reads as wrapper; EMPTY has no
// locales.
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
