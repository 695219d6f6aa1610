// Stand-in for kotlin.text.Regex: a compiled pattern; matches() tests the whole input.
package unnamed;

public final class zb0 extends RegexMatcher {
    public zb0(String pattern) {
        super(pattern);
    }
}
