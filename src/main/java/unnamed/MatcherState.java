package unnamed;

import java.util.regex.Matcher;

/* Holds a regex matcher together with the input it was run against. */
public final class MatcherState {
    /* The input the matcher was run against. */
    public final String input;
    /* The matcher holding the match. */
    public final Matcher matcher;

    /* Set after construction. */
    public MatchNode next;

    /**
     * next is left null here and is set by callers later.
     */
    public MatcherState(Matcher matcher, String input) {
        this.matcher = matcher;
        this.input = input;
    }
}
