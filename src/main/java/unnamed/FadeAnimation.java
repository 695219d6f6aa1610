/*
 * Computes an alpha for a point in time from a fade-in phase and an optional fade-out phase;
 * alphaAt depends only on the timing fields and fadeOutLevel.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class FadeAnimation {
    public float endValue;
    public float startValue;
    public int fadeInDuration;
    public long startTime;
    public int fadeOutDuration;
    public int priority;
    public long lastUpdate;
    public long fadeOutStart;
    public float fadeOutLevel;

    public final float alphaAt(long time) {
        if (time < startTime) return 0.0f;
        // A negative fadeOutStart means no fade-out, and fade-in tops out at 0.5; 100 ms into a
        // 200 ms fade-in gives 0.25.
        if (fadeOutStart < 0 || time < fadeOutStart)
            return 0.5f * RangesKt.coerceIn(
                    (float) (time - startTime) / fadeInDuration, 0.0F, 1.0F);

        // With fadeOutLevel 0.4 the value starts at 0.6 when fade-out begins and reaches 1.0 after
        // fadeOutDuration.
        return (1.0f - fadeOutLevel) + fadeOutLevel
                * RangesKt.coerceIn((float) (time - fadeOutStart) / fadeOutDuration, 0.0F, 1.0F);
    }
}
