// Stand-in for kotlin.text.StringsKt.isNotBlank (false for null).
package unnamed;

import kotlin.text.StringsKt;

public final class TextChecks {
    public static boolean isNotBlank(CharSequence text) {
        return text != null && !StringsKt.isBlank(text);
    }
}
