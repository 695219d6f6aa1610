// Stand-in for kotlin.text.MatcherMatchResult: one match of a pattern in an input; next() is the
// following match (an empty match advances by one char), or null.
package unnamed;

import java.util.regex.Matcher;

public final class MatchNode {
    public final Matcher matcher;
    public final CharSequence input;
    public final int start;
    public final int end;
    public final String value;

    public MatchNode(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.start = matcher.start();
        this.end = matcher.end();
        this.value = matcher.group();
    }

    /** The text of group index of this match (null when the group did not take part). */
    public String group(int index) {
        Matcher again = this.matcher.pattern().matcher(this.input);
        return again.find(this.start) ? again.group(index) : null;
    }

    public MatchNode next() {
        int nextIndex = this.end + (this.end == this.start ? 1 : 0);
        if (nextIndex > this.input.length()) {
            return null;
        }
        Matcher nextMatcher = this.matcher.pattern().matcher(this.input);
        return nextMatcher.find(nextIndex) ? new MatchNode(nextMatcher, this.input) : null;
    }
}
