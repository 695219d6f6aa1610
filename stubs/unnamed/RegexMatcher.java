// Stand-in for kotlin.text.Regex: a compiled pattern; matches() tests the whole input.
package unnamed;

import java.util.regex.Pattern;

public class RegexMatcher {
    public final Pattern nativePattern;

    public RegexMatcher(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    /** True when the entire input matches. */
    public boolean matches(CharSequence input) {
        return this.nativePattern.matcher(input).matches();
    }

    /** True when some part of the input matches. */
    public boolean containsMatchIn(CharSequence input) {
        return this.nativePattern.matcher(input).find();
    }

    public String getPattern() {
        return this.nativePattern.pattern();
    }

    @Override
    public String toString() {
        return this.nativePattern.toString();
    }
}
