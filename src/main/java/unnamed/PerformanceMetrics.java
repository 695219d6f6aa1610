/*
 * Keeps one list of recorded durations for each of four operations and turns a list into a time
 * estimate. timesFor maps a label to its list, and estimateDuration uses that list to compute a
 * clamped, weighted estimate. equals, hashCode and toString cover all four lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PerformanceMetrics {

    public final ArrayList<Long> chatTimes;


    public final ArrayList<Long> homeTimes;


    public final ArrayList<Long> launchTimes;


    public final ArrayList<Long> searchTimes;


    /**
     * The lists are stored by reference, so entries the caller adds later are included in later
     * estimates.
     */
    public PerformanceMetrics(ArrayList<Long> launchWeChatTimes, ArrayList<Long> loadHomeTimes, ArrayList<Long> searchContactTimes, ArrayList<Long> loadChatTimes) {
        super();
        this.launchTimes = launchWeChatTimes;
        this.homeTimes = loadHomeTimes;
        this.searchTimes = searchContactTimes;
        this.chatTimes = loadChatTimes;
    }

    // Weighted mean of the recorded times (latest weighs most, each older one 0.75 as much),
    // scaled by 1.6 and clamped between the default and 2.5 times the default.
    public final long estimateDuration(String label, long defaultValue) {
        List times = this.timesFor(label);
        // An unknown label, or fewer than two samples, returns defaultValue unchanged.
        if (times != null && times.size() >= 2) {
            int index = times.size() - 1;
            double weightedSum = 0.0;
            double totalWeight = 0.0;
            if (!(index < 0)) {
                double weight = 1.0;
                int nextIndex;
                // Walks from the newest sample back to the oldest. For [100, 200]: 200×1 +
                // 100×0.75 = 275, weights 1.75, mean ≈ 157.14, ×1.6 ≈ 251.43, truncated to 251;
                // with a default of 200 the range is [200, 500], so the result is 251.
                do {
                    nextIndex = index - 1;
                    weightedSum += ((Number) times.get(index)).doubleValue() * weight;
                    totalWeight += weight;
                    weight *= 0.75;
                    index = nextIndex;
                } while (!(nextIndex < 0));
            }
            // The factor is the float 1.6 widened to double, and the long cast truncates toward
            // zero.
            long estimate = (long) (weightedSum / totalWeight * 1.600000023841858);
            return RangeSupport.coerceIn(estimate, defaultValue, (long) (defaultValue * 2.5f));
        }
        return defaultValue;
    }

    public final List<Long> timesFor(String name) {
        // Matching is exact and case-sensitive; a null name throws NullPointerException from the
        // string switch.
        switch (name) {
            case "launch":
                return this.launchTimes;
            case "search":
                return this.searchTimes;
            case "chat":
                return this.chatTimes;
            case "home":
                return this.homeTimes;
            default:
                break;
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PerformanceMetrics)) {
            return false;
        }
        PerformanceMetrics that = (PerformanceMetrics) other;
        return this.launchTimes.equals(that.launchTimes)
                && this.homeTimes.equals(that.homeTimes)
                && this.searchTimes.equals(that.searchTimes)
                && this.chatTimes.equals(that.chatTimes);
    }

    @Override
    public int hashCode() {
        return (((this.launchTimes.hashCode() * 31) + this.homeTimes.hashCode()) * 31 + this.searchTimes.hashCode()) * 31 + this.chatTimes.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PerformanceMetrics(launchWeChatTimes=");
        stringBuilder.append(this.launchTimes);
        stringBuilder.append(", loadHomeTimes=");
        stringBuilder.append(this.homeTimes);
        stringBuilder.append(", searchContactTimes=");
        stringBuilder.append(this.searchTimes);
        stringBuilder.append(", loadChatTimes=");
        stringBuilder.append(this.chatTimes);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
