/*
 * Validates text as a floating-point literal without parsing it. A start index moves forward
 * through sign, mantissa, optional exponent and suffix, while an end index moves backward past
 * trailing whitespace. A value of -1 in iStart marks a failure found in the mantissa, and iStart
 * past iEnd means the text was used up. A null string throws NullPointerException at the length
 * call.
 */
package unnamed;

public abstract class NumberParser extends ParserBase {
    // Checks whether the string, ignoring surrounding whitespace, is a floating-point literal:
    // decimal, hex (which needs a 'p' exponent), NaN or Infinity, with an optional f/d suffix.
    public static final boolean isNumeric(String str) {
        // Empty or all-whitespace text leaves iStart past iEnd and falls through to false; any
        // char at or below the space code counts as whitespace.
        int iEnd = str.length() - 1;
        int iStart;
        for (iStart = 0; iStart <= iEnd && str.charAt(iStart) <= ' '; iStart++) {}
        if (iStart <= iEnd) {
            for (; iEnd > iStart && str.charAt(iEnd) <= ' '; iEnd--) {}
            // One leading sign is skipped, so a lone "+" ends with iStart > iEnd and returns
            // false.
            if (str.charAt(iStart) == '+' || str.charAt(iStart) == '-') {
                iStart++;
            }
            if (iStart <= iEnd) {
                boolean isHex;
                if (str.charAt(iStart) == '0') {
                    int afterZero = iStart + 1;
                    // A bare zero such as "0" or "-0" is accepted at once.
                    if (afterZero > iEnd) {
                        return true;
                    }
                    // OR-ing with 32 folds an ASCII upper-case letter to lower case, so both 0x
                    // and 0X enter the hex branch, while 0e5 or 0.5 stays decimal.
                    if ((str.charAt(afterZero) | 32) == 'x') {
                        // check required mantissa
                        iStart += 2;
                        int mantEnd;
                        for (mantEnd = iStart; mantEnd <= iEnd; mantEnd++) {
                            final char c = str.charAt(mantEnd);
                            // (c | 32) - 'a' in 0..5 accepts the letters a to f in either case.
                            if (!(c >= '0' && c <= '9' || ((c | 32) - 'a') >= 0 && ((c | 32) - 'a') < 6)) {
                                break;
                            }
                        }
                        final boolean anyHex = iStart != mantEnd;
                        if (mantEnd <= iEnd) {
                            boolean anyHexFP;
                            if (str.charAt(mantEnd) == '.') {
                                mantEnd++;
                                int fracEnd;
                                for (fracEnd = mantEnd; fracEnd <= iEnd; fracEnd++) {
                                    final char c2 = str.charAt(fracEnd);
                                    if (!(c2 >= '0' && c2 <= '9' || ((c2 | 32) - 'a') >= 0 && ((c2 | 32) - 'a') < 6)) {
                                        break;
                                    }
                                }
                                anyHexFP = mantEnd != fracEnd;
                                mantEnd = fracEnd;
                            } else {
                                anyHexFP = false;
                            }
                            // At least one hex digit is needed before or after the point: "0x.p1"
                            // is rejected, while "0x.8p1" goes on to the exponent check.
                            if (anyHex || anyHexFP) {
                                iStart = mantEnd;
                            } else {
                                iStart = -1;
                            }
                        } else {
                            // a hex mantissa must be followed by an exponent
                            iStart = -1;
                        }
                        // Text that ends right after the mantissa, such as "0x1A", lands here with
                        // iStart > iEnd and is rejected.
                        if (iStart == -1 || iStart > iEnd) {
                            return false;
                        }
                        isHex = true;
                    } else {
                        isHex = false;
                    }
                } else {
                    isHex = false;
                }

                if (!isHex) {
                    int digitEnd;
                    for (digitEnd = iStart; digitEnd <= iEnd && str.charAt(digitEnd) >= '0' && str.charAt(digitEnd) <= '9'; digitEnd++) {}
                    final boolean anyDigit = iStart != digitEnd;
                    // Text made only of digits, such as "123", moves iStart past the end and is
                    // accepted below.
                    if (digitEnd > iEnd) {
                        iStart = digitEnd;
                    } else {
                        boolean anyDigitAfterDot;
                        if (str.charAt(digitEnd) == '.') {
                            digitEnd++;
                            for (iStart = digitEnd; iStart <= iEnd && str.charAt(iStart) >= '0' && str.charAt(iStart) <= '9'; iStart++) {}
                            anyDigitAfterDot = digitEnd != iStart;
                        } else {
                            iStart = digitEnd;
                            anyDigitAfterDot = false;
                        }
                        // With no digits on either side of a point, only NaN (three chars) or
                        // Infinity (eight chars) filling the rest of the text is accepted, so "."
                        // alone is rejected.
                        if (!anyDigit && !anyDigitAfterDot) {
                            String constant;
                            if (iEnd == iStart + 2) {
                                constant = "NaN";
                            } else if (iEnd == iStart + 7) {
                                constant = "Infinity";
                            } else {
                                constant = null;
                            }
                            if (constant == null || StringExt.regionMatches(str, constant, iStart, false) != iStart) {
                                iStart = -1;
                            } else {
                                iStart = iEnd + 1;
                            }
                        }
                    }
                    if (iStart == -1) {
                        return false;
                    }
                    if (iStart > iEnd) {
                        return true;
                    }
                }

                // iStart now sits on the first char after the mantissa: "1.5f" ends in a lone
                // suffix and passes, while "1.5x" and "1.5fx" fail.
                int expIndex = iStart + 1;
                int marker = str.charAt(iStart) | 32;
                if (marker != (isHex ? 'p' : 'e')) {
                    // only a decimal number may end with a lone f/d suffix
                    if (isHex || marker != 'f' && marker != 'd' || expIndex <= iEnd) {
                        return false;
                    }
                } else {
                    // exponent, require at least one character after it
                    if (expIndex > iEnd) {
                        return false;
                    }
                    // One exponent sign is allowed, but more text must follow it: "1e+" is
                    // rejected.
                    if (str.charAt(expIndex) == '+' || str.charAt(expIndex) == '-') {
                        expIndex = iStart + 2;
                        if (expIndex > iEnd) {
                            return false;
                        }
                    }
                    for (; expIndex <= iEnd && str.charAt(expIndex) >= '0' && str.charAt(expIndex) <= '9'; expIndex++) {}
                    // After the exponent digits, at most one f or d may remain: "1e+5d" passes and
                    // "1e5dd" fails.
                    if (expIndex <= iEnd) {
                        if (expIndex != iEnd) {
                            return false;
                        }
                        int suffix = str.charAt(expIndex) | 32;
                        if (suffix != 'f' && suffix != 'd') {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }
}
