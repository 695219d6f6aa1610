// Stand-in for kotlin.ranges.RangesKt.coerceIn(Float).
package unnamed;

import kotlin.ranges.RangesKt;

public final class py {
    public static float b(float value, float minimumValue, float maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
