/*
 * Keeps a fixed ring of 2048 timestamped samples, each with a frame time and x, y and z values,
 * plus the latest values, a mode and a start and end window. angleBetween measures the angle
 * between two 3D vectors, and aggregateRange sums the samples inside a time window.
 */
package unnamed;

public final class FrameMetrics {
    public final long[] timestamps = new long[2048];
    public final float[] frameTimes = new float[2048];
    public final float[] xValues = new float[2048];
    public final float[] yValues = new float[2048];
    public final float[] zValues = new float[2048];
    public int ringStart;
    public int sampleCount;
    public float lastX;
    public float lastY;
    public float lastZ;
    public long lastTimestamp;
    public boolean active;
    public long startTimestamp;
    public long endTimestamp;
    public float peakValue;
    public MonitorState mode;

    public FrameMetrics() {
        this.mode = MonitorState.Monitoring;
        // Long.MIN_VALUE sits below any real timestamp.
        this.lastTimestamp = Long.MIN_VALUE;
    }

    public static final float angleBetween(float x1, float y1, float z1, float x2, float y2, float z2) {
        float magnitudes = (float)Math.sqrt((double)(x1 * x1 + y1 * y1 + z1 * z1)) * (float)Math.sqrt((double)(x2 * x2 + y2 * y2 + z2 * z2));
        // For near-zero vectors the division would be by almost nothing, so they report 0 degrees.
        if (magnitudes <= 1.0E-4F) {
            return 0.0F;
        } else {
            float cosine = (x1 * x2 + y1 * y2 + z1 * z2) / magnitudes;
            // Clamping keeps rounding error from pushing the cosine outside the domain of acos.
            // Example: (1,0,0) and (0,1,0) give cosine 0 and 90 degrees.
            cosine = MathExt.coerceIn(cosine, -1.0F, 1.0F);
            return (float)Math.acos(cosine) * 180.0F / 3.1415927F;
        }
    }

    // Sums the buffered samples whose timestamp lies within [startTimestamp, endTimestamp].
    public final SampleAggregate aggregateRange(long startTimestamp, long endTimestamp) {
        SampleAggregate aggregate = new SampleAggregate();
        int count = this.sampleCount;

        for(int offset = 0; offset < count; ++offset) {
            // Walks forward from the oldest slot and wraps, so with ringStart 2047, offset 1 reads
            // slot 0. zValues are not summed.
            int slot = (ringStart + offset) % 2048;
            long timestamp = timestamps[slot];
            if (startTimestamp <= timestamp) {
                if (timestamp <= endTimestamp) {
                    float frameTime = frameTimes[slot];
                    float x = xValues[slot];
                    float y = yValues[slot];
                    ++aggregate.count;
                    aggregate.frameTimeSum += frameTime;
                    aggregate.xSum += x;
                    aggregate.ySum += y;
                }
            }
        }

        return aggregate;
    }
}
