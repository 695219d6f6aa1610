package unnamed;

/** A teaching session that reached the video call: its rules. */
public final class ResultSourceA implements ProfileKey {
    public final PendingRules rules;

    public ResultSourceA(PendingRules rules) {
        this.rules = rules;
    }
}
