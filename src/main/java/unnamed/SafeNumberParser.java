package unnamed;

import kotlin.text.CharsKt;

/**
 * Safe, nullable numeric string to value parsing functions.
 */
public abstract class SafeNumberParser extends NumberParser {
  /**
   * Returns null instead of throwing for empty text, a lone sign, any other non-digit character or
   * a value outside int range. A null str throws NullPointerException. Any Unicode decimal digit
   * is accepted.
   */
  public static Integer parseIntOrNull(String str) {
    CharsKt.checkRadix(10);

    int length = str.length();
    if (length == 0) {
      return null;
    }

    boolean negative = false;
    int i = 0;
    int result = 0;
    // Digits are accumulated as a negative value so that MIN_VALUE fits
    int limit = -(Integer.MAX_VALUE);

    char firstChar = str.charAt(0);
    if (firstChar < '0') {
      if (length > 1) {
        if (firstChar == '+') {
          i++;
        } else if (firstChar == '-') {
          negative = true;
          limit = Integer.MIN_VALUE;
          i++;
        } else {
          return null;
        }
      } else {
        return null;
      }
    }

    for (int multmin = -59652323; i < length; ++i) {
      int digit = Character.digit((int) str.charAt(i), 10);
      if (digit < 0) {
        return null;
      }
      if (result < multmin) {
        // The first time the initial bound is passed it is narrowed to limit / 10;
        // passing the narrowed bound means overflow
        if (multmin != -59652323) {
          return null;
        } else {
          multmin = limit / 10;
          if (result < multmin) {
            return null;
          }
        }
      }
      result *= 10;
      // Tests result - digit >= limit without overflowing. Example "2147483648": -2147483640 <
      // -2147483647 + 8, so null; with a leading '-' the limit is -2147483648 and the value fits.
      if (result < limit + digit) {
        return null;
      }
      result -= digit;
    }

    // Positive input was built negated, e.g. "12" accumulates -12 and returns 12.
    return negative ? result : -result;
  }

  /**
   * Same rules as parseIntOrNull over long range; getClass() makes a null str throw
   * NullPointerException.
   */
  public static Long parseLongOrNull(String str) {
    str.getClass();
    CharsKt.checkRadix(10);

    int length = str.length();
    if (length == 0) {
      return null;
    }

    boolean negative = false;
    int i = 0;
    long result = 0;
    // Digits are accumulated as a negative value so that MIN_VALUE fits
    long limit = -Long.MAX_VALUE;

    char firstChar = str.charAt(0);
    if (firstChar < '0') {
      if (length > 1) {
        if (firstChar == '+') {
          ++i;
        } else if (firstChar == '-') {
          negative = true;
          ++i;
          limit = Long.MIN_VALUE;
        } else {
          return null;
        }
      } else {
        return null;
      }
    }

    for (long multmin = -256204778801521550L; i < length; ++i) {
      int digit = Character.digit((int) str.charAt(i), 10);
      if (digit < 0) {
        return null;
      }
      if (result < multmin) {
        // The first time the initial bound is passed it is narrowed to limit / 10;
        // passing the narrowed bound means overflow
        if (multmin != -256204778801521550L) {
          return null;
        } else {
          multmin = limit / 10L;
          if (result < multmin) {
            return null;
          }
        }
      }
      result *= 10;
      if (result < limit + digit) {
        return null;
      }
      result -= digit;
    }

    return negative ? result : -result;
  }
}
