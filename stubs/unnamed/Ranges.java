// Stand-in for kotlin.ranges.RangesKt.coerceIn(Int).
package unnamed;

import kotlin.ranges.RangesKt;

public final class Ranges {
    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
