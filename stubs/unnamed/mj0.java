// Stand-in for kotlin.text.StringsKt.endsWith(String, String, ignoreCase).
package unnamed;

import kotlin.text.StringsKt;

public final class mj0 {
    public static boolean v(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
