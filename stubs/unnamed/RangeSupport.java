// Stand-in for kotlin.ranges.RangesKt.coerceIn(Long); also the (empty) superclass of ScopedRequest.
package unnamed;

import kotlin.ranges.RangesKt;

public class RangeSupport {

    public RangeSupport() {
    }

    public static long coerceIn(long value, long minimumValue, long maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
