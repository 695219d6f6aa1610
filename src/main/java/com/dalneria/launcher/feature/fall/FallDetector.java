package com.dalneria.launcher.feature.fall;

import unnamed.FrameMetrics;
import unnamed.MonitorState;

/**
 * Tells a fall from ordinary movement by ImpactDetectorConfig's rules: an impact (L1 norm of the
 * acceleration, |x|+|y|+|z|, of at least 3.2 g) followed by a lying posture, that is, the
 * low-passed (5 Hz) gravity direction in the posture window (1000-2000 ms after the impact) differs
 * by at least 40 degrees from the one in the 1000 ms before the impact and varies by less than 4
 * degrees within the window. A stronger peak within 1000 ms moves the impact. Each window needs at
 * least 8 samples, otherwise nothing is reported.
 *
 * The samples live in a FrameMetrics ring (2048 slots), laid out so that aggregateRange sums the
 * gravity vector: frameTimes = x, xValues = y, yValues = z, zValues = the sample's L1 norm in g.
 */
public final class FallDetector {
    static final float IMPACT_THRESHOLD_G = 3.2f;
    static final float MAX_ANGLE_VARIATION_DEG = 4.0f;
    static final float MIN_ORIENTATION_CHANGE_DEG = 40.0f;
    static final float FILTER_CUTOFF_HZ = 5.0f;
    static final long NEAR_IMPACT_WINDOW_MS = 1000L;
    static final long POSTURE_WINDOW_MS = 1000L;
    static final long POSTURE_WINDOW_OFFSET_MS = 1000L;
    static final long PEAK_UPDATE_WINDOW_MS = 1000L;
    static final int MIN_WINDOW_SAMPLES = 8;
    static final int CAPACITY = 2048;
    static final long FALLBACK_SAMPLE_INTERVAL_MS = 5L;
    private static final float GRAVITY = 9.80665f;
    private static final float FILTER_RC_MS = (float) (1000.0 / (2.0 * Math.PI * FILTER_CUTOFF_HZ));

    public FrameMetrics metrics = new FrameMetrics();

    /** Starts over: an empty history, back to watching for an impact. */
    public void reset() {
        this.metrics = new FrameMetrics();
    }

    /** Takes one accelerometer reading (m/s^2) at timeMs; true when it completes a fall. */
    public boolean onSample(long timeMs, float ax, float ay, float az) {
        FrameMetrics m = this.metrics;
        if (m.lastTimestamp == Long.MIN_VALUE) {
            m.lastX = ax;
            m.lastY = ay;
            m.lastZ = az;
        } else {
            long dt = timeMs - m.lastTimestamp;
            if (dt <= 0) {
                dt = FALLBACK_SAMPLE_INTERVAL_MS;
            }
            float alpha = dt / (FILTER_RC_MS + dt);
            m.lastX += alpha * (ax - m.lastX);
            m.lastY += alpha * (ay - m.lastY);
            m.lastZ += alpha * (az - m.lastZ);
        }
        m.lastTimestamp = timeMs;
        float l1 = (Math.abs(ax) + Math.abs(ay) + Math.abs(az)) / GRAVITY;
        int slot;
        if (m.sampleCount < CAPACITY) {
            slot = (m.ringStart + m.sampleCount++) % CAPACITY;
        } else {
            slot = m.ringStart;
            m.ringStart = (m.ringStart + 1) % CAPACITY;
        }
        m.timestamps[slot] = timeMs;
        m.frameTimes[slot] = m.lastX;
        m.xValues[slot] = m.lastY;
        m.yValues[slot] = m.lastZ;
        m.zValues[slot] = l1;

        if (m.mode == MonitorState.Monitoring) {
            if (l1 >= IMPACT_THRESHOLD_G) {
                m.mode = MonitorState.ImpactDetected;
                m.active = true;
                markImpact(m, timeMs, l1);
            }
            return false;
        }
        if (l1 > m.peakValue && timeMs - m.startTimestamp <= PEAK_UPDATE_WINDOW_MS) {
            markImpact(m, timeMs, l1);
        }
        if (timeMs < m.endTimestamp) {
            return false;
        }
        boolean fall = isLying(m);
        m.mode = MonitorState.Monitoring;
        m.active = false;
        return fall;
    }

    private static void markImpact(FrameMetrics m, long timeMs, float peak) {
        m.startTimestamp = timeMs;
        m.peakValue = peak;
        m.endTimestamp = timeMs + POSTURE_WINDOW_OFFSET_MS + POSTURE_WINDOW_MS;
    }

    /** The posture after the impact: turned by 40 degrees or more from before it, and still. */
    private static boolean isLying(FrameMetrics m) {
        long impact = m.startTimestamp;
        float[] before = mean(m, impact - NEAR_IMPACT_WINDOW_MS, impact - 1);
        long from = impact + POSTURE_WINDOW_OFFSET_MS;
        long to = from + POSTURE_WINDOW_MS;
        float[] after = mean(m, from, to);
        if (before == null || after == null) {
            return false;
        }
        if (FrameMetrics.angleBetween(before[0], before[1], before[2], after[0], after[1], after[2]) < MIN_ORIENTATION_CHANGE_DEG) {
            return false;
        }
        for (int i = 0; i < m.sampleCount; i++) {
            int slot = (m.ringStart + i) % CAPACITY;
            long t = m.timestamps[slot];
            if (t >= from && t <= to && FrameMetrics.angleBetween(m.frameTimes[slot], m.xValues[slot], m.yValues[slot],
                    after[0], after[1], after[2]) >= MAX_ANGLE_VARIATION_DEG) {
                return false;
            }
        }
        return true;
    }

    private static float[] mean(FrameMetrics m, long from, long to) {
        unnamed.SampleAggregate sums = m.aggregateRange(from, to);
        if (sums.count < MIN_WINDOW_SAMPLES) {
            return null;
        }
        return new float[] {sums.frameTimeSum / sums.count, sums.xSum / sums.count, sums.ySum / sums.count};
    }
}
