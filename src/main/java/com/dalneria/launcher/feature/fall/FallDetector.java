package com.dalneria.launcher.feature.fall;

import unnamed.FrameMetrics;
import unnamed.ImpactDetectorConfig;
import unnamed.MonitorState;

/**
 * Tells a fall from ordinary movement by the rules of its ImpactDetectorConfig: an impact (L1 norm of the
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
    private static final float GRAVITY = 9.80665f;

    public final ImpactDetectorConfig config = new ImpactDetectorConfig();
    private final float filterRcMs = (float) (1000.0 / (2.0 * Math.PI * config.filterCutoffHz));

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
                dt = config.fallbackSampleIntervalMs;
            }
            float alpha = dt / (filterRcMs + dt);
            m.lastX += alpha * (ax - m.lastX);
            m.lastY += alpha * (ay - m.lastY);
            m.lastZ += alpha * (az - m.lastZ);
        }
        m.lastTimestamp = timeMs;
        float l1 = (Math.abs(ax) + Math.abs(ay) + Math.abs(az)) / GRAVITY;
        int slot;
        if (m.sampleCount < config.historyCapacity) {
            slot = (m.ringStart + m.sampleCount++) % config.historyCapacity;
        } else {
            slot = m.ringStart;
            m.ringStart = (m.ringStart + 1) % config.historyCapacity;
        }
        m.timestamps[slot] = timeMs;
        m.frameTimes[slot] = m.lastX;
        m.xValues[slot] = m.lastY;
        m.yValues[slot] = m.lastZ;
        m.zValues[slot] = l1;

        if (m.mode == MonitorState.Monitoring) {
            if (l1 >= config.impactThresholdL1G) {
                m.mode = MonitorState.ImpactDetected;
                m.active = true;
                markImpact(m, timeMs, l1);
            }
            return false;
        }
        if (l1 > m.peakValue && timeMs - m.startTimestamp <= config.peakUpdateWindowMs) {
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

    private void markImpact(FrameMetrics m, long timeMs, float peak) {
        m.startTimestamp = timeMs;
        m.peakValue = peak;
        m.endTimestamp = timeMs + config.postureWindowOffsetMs + config.postureWindowMs;
    }

    /** The posture after the impact: turned by 40 degrees or more from before it, and still. */
    private boolean isLying(FrameMetrics m) {
        long impact = m.startTimestamp;
        float[] before = mean(m, impact - config.nearImpactWindowMs, impact - 1);
        long from = impact + config.postureWindowOffsetMs;
        long to = from + config.postureWindowMs;
        float[] after = mean(m, from, to);
        if (before == null || after == null) {
            return false;
        }
        if (FrameMetrics.angleBetween(before[0], before[1], before[2], after[0], after[1], after[2]) < config.minimumOrientationChangeDegrees) {
            return false;
        }
        for (int i = 0; i < m.sampleCount; i++) {
            int slot = (m.ringStart + i) % config.historyCapacity;
            long t = m.timestamps[slot];
            if (t >= from && t <= to && FrameMetrics.angleBetween(m.frameTimes[slot], m.xValues[slot], m.yValues[slot],
                    after[0], after[1], after[2]) >= config.minimumAngleVariationDegrees) {
                return false;
            }
        }
        return true;
    }

    private float[] mean(FrameMetrics m, long from, long to) {
        unnamed.SampleAggregate sums = m.aggregateRange(from, to);
        if (sums.count < config.minimumWindowSamples) {
            return null;
        }
        return new float[] {sums.frameTimeSum / sums.count, sums.xSum / sums.count, sums.ySum / sums.count};
    }
}
