// Stand-in for kotlin.ranges.RangesKt.coerceIn(Float).
package unnamed;

import kotlin.ranges.RangesKt;

public final class RangeUtils {
    public static float coerceIn(float value, float minimumValue, float maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
