package unnamed;

/** Sums of the FrameMetrics samples in a time range (FrameMetrics.aggregateRange). */
public final class SampleAggregate {
    public int count;
    public float frameTimeSum;
    public float xSum;
    public float ySum;
}
