// Stand-in for androidx.core.os.LocaleListPlatformWrapper: the platform LocaleList behind a
// LocaleListCompat (list and localeList are the two names callers read it by).
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList list;
    public final LocaleList localeList;

    public LocaleListWrapper(Object list) {
        this.list = (LocaleList) list;
        this.localeList = this.list;
    }
}
