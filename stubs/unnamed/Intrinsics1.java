// Stand-in for kotlin.text.CharsKt.checkRadix.
package unnamed;

import kotlin.text.CharsKt;

public final class Intrinsics1 {
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
