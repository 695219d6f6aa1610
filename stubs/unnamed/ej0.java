// Stand-in for kotlin.text.StringsKt: F = isBlank, Q = trim.
package unnamed;

import kotlin.text.StringsKt;

public final class ej0 {
    public static boolean F(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence Q(CharSequence text) {
        return StringsKt.trim(text);
    }
}
