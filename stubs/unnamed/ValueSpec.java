// Stand-in for kotlin.ranges.IntProgression: first..end by step; last is the last value actually
// reached (getProgressionLastElement).
package unnamed;

import kotlin.internal.ProgressionUtilKt;

public final class ValueSpec {
    public final int first;
    public final int last;
    public final int step;

    public ValueSpec(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("a step of 0");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("a step of Int.MIN_VALUE can't be negated");
        }
        this.first = start;
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }
}
