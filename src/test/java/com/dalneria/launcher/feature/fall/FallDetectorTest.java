package com.dalneria.launcher.feature.fall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ImpactDetectorConfig's rules as the detector applies them. */
@RunWith(RobolectricTestRunner.class)
public class FallDetectorTest {
    private static final float G = 9.80665f;
    private final FallDetector detector = new FallDetector();
    private long timeMs;

    /** count readings in g, intervalMs apart; true if any of them completed a fall. */
    private boolean feed(int count, long intervalMs, float x, float y, float z) {
        boolean fall = false;
        for (int i = 0; i < count; i++) {
            this.timeMs += intervalMs;
            fall |= this.detector.onSample(this.timeMs, x * G, y * G, z * G);
        }
        return fall;
    }

    @Test
    public void aFallIsReportedOnlyOnceThePostureWindowHasPassed() {
        assertFalse(feed(60, 20, 0f, 1f, 0f));
        assertFalse(feed(1, 20, 3f, 1f, 0f));     // 4 g
        assertFalse(feed(95, 20, 1f, 0f, 0f));    // lying on the side, 1.9 s
        assertTrue(feed(10, 20, 1f, 0f, 0f));     // 2 s after the impact
        assertFalse(feed(200, 20, 1f, 0f, 0f));   // reported once, not again while lying
    }

    @Test
    public void anImpactJustUnderTheThresholdIsNoFall() {
        feed(60, 20, 0f, 1f, 0f);
        assertFalse(feed(1, 20, 1.1f, 1.95f, 0.1f)); // L1 norm 3.15 g
        assertFalse(feed(150, 20, 1f, 0f, 0f));
    }

    @Test
    public void movingAfterTheImpactIsNoFall() {
        feed(60, 20, 0f, 1f, 0f);
        feed(1, 20, 3f, 1f, 0f);
        boolean fall = false;
        for (int i = 0; i < 60; i++) { // rolling around instead of lying still
            fall |= feed(1, 20, 1f, 0f, 0f);
            fall |= feed(1, 20, 0f, 0f, 1f);
        }
        assertFalse(fall);
    }

    @Test
    public void tooFewSamplesBeforeTheImpactIsNoFall() {
        feed(5, 20, 0f, 1f, 0f);                  // detection just started
        feed(1, 20, 3f, 1f, 0f);
        assertFalse(feed(150, 20, 1f, 0f, 0f));
    }
}
