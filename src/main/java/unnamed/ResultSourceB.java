package unnamed;

/** A teaching session that ended before the video call: the rules learned so far. */
public final class ResultSourceB implements ProfileKey {
    public final PendingRules rules;

    public ResultSourceB(PendingRules rules) {
        this.rules = rules;
    }
}
