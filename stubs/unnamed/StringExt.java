// Stand-in for kotlin.text.StringsKt: the string helpers the callers use (isBlank, trim, take,
// contains, indexOf, regionMatches, startsWith), delegating to the real kotlin functions.
package unnamed;

import kotlin.text.StringsKt;

public final class StringExt {
    /** True for an empty or all-whitespace text (and for null). */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** True when text contains keyword. */
    public static boolean containsText(CharSequence keyword, CharSequence text, boolean ignoreCase) {
        return StringsKt.contains(text, keyword, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** indexOf with kotlin's default mask (bit 4: ignoreCase defaults to false). */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** The index of other in text from startIndex (so a value equal to startIndex means "found there"). */
    public static int regionMatches(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** True when the first length chars of text match other at otherOffset. */
    public static boolean regionMatches(CharSequence text, CharSequence other, int otherOffset, int length,
            boolean ignoreCase) {
        return StringsKt.regionMatchesImpl(text, 0, other, otherOffset, length, ignoreCase);
    }

    /** The first n chars of text (all of it when shorter). */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** The first n chars of text (all of it when shorter). */
    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** The last four chars of text (all of it when shorter), as shown after a masked number. */
    public static String takeLast(String text) {
        return StringsKt.takeLast(text, 4);
    }
}
