// Stand-in for androidx.core.os.LocaleListCompat.forLanguageTags's platform step: the platform
// LocaleList of comma-separated language tags (empty for null or "").
package unnamed;

import android.os.LocaleList;

public final class LanguageTagHelper {
    public static LocaleList toLocaleList(String tags) {
        if (tags == null || tags.isEmpty()) {
            return LocaleList.getEmptyLocaleList();
        }
        return LocaleList.forLanguageTags(tags);
    }
}
