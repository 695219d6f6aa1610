/*
 * Holds fixed detector thresholds, window lengths and buffer sizes as final constants. Its equals,
 * hashCode and toString are built from the same literal values rather than read from the fields.
 */
package unnamed;

/**
 * The fall detector's settings. Every instance holds the same constants, so all instances are
 * equal and share one hash code.
 */
public final class ImpactDetectorConfig {
    public final float impactThresholdL1G = 3.2f;
    public final float minimumAngleVariationDegrees = 4.0f;
    public final float minimumOrientationChangeDegrees = 40.0f;
    public final float filterCutoffHz = 5.0f;
    public final long nearImpactWindowMs = 1000L;
    public final long postureWindowMs = 1000L;
    public final long postureWindowOffsetMs = 1000L;
    public final long peakUpdateWindowMs = 1000L;
    public final int minimumWindowSamples = 8;
    public final int historyCapacity = 2048;
    public final long fallbackSampleIntervalMs = 5L;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares only the four float literals against themselves, so the result depends on
        // nothing but the type check.
        return (obj instanceof ImpactDetectorConfig) && Float.compare(3.2f, 3.2f) == 0 && Float.compare(4.0f, 4.0f) == 0 && Float.compare(40.0f, 40.0f) == 0 && Float.compare(5.0f, 5.0f) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the float constants in declaration order with multiplier 31. The window and count
        // constants are then passed through the DefaultScale helpers, and the final long's hash is
        // added.
        int floats = (Float.hashCode(5.0f) + ((Float.hashCode(40.0f) + ((Float.hashCode(4.0f) + (Float.hashCode(3.2f) * 31)) * 31)) * 31)) * 31;
        int windows = DefaultScale.mixLong(1000L, DefaultScale.mixLong(1000L, DefaultScale.mixLong(1000L, DefaultScale.mixLong(1000L, floats, 31), 31), 31), 31);
        return DefaultScale.mix(2048, DefaultScale.mix(8, windows, 31), 31) + Long.hashCode(5L);
    }

    @Override
    public String toString() {
        // Hard-coded text; changing a field value means changing this string, equals and hashCode
        // too.
        return "Config(impactThresholdL1G=3.2, minimumAngleVariationDegrees=4.0, minimumOrientationChangeDegrees=40.0, filterCutoffHz=5.0, nearImpactWindowMs=1000, postureWindowMs=1000, postureWindowOffsetMs=1000, peakUpdateWindowMs=1000, minimumWindowSamples=8, historyCapacity=2048, fallbackSampleIntervalMs=5)";
    }
}
