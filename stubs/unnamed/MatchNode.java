// Stand-in for kotlin.text.MatchResult as the app's MatcherState types its next field (the
// following match). The match itself is MatcherState; nothing sets or reads next, so this type
// has no members.
package unnamed;

public interface MatchNode {
}
