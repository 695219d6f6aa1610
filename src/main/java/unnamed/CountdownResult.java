package unnamed;

/** Answer by itself after seconds. */
public final class CountdownResult extends AutoAnswerDecision {
    public final int seconds;

    public CountdownResult(int seconds) {
        this.seconds = seconds;
    }
}
