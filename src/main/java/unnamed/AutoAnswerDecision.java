package unnamed;

/** What the incoming-call screen does by itself; Manual waits for the user, CountdownResult answers. */
public class AutoAnswerDecision {
    public static final AutoAnswerDecision Manual = new AutoAnswerDecision();
}
