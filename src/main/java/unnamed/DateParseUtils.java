/*
 * Turns a "yyyy-MM-dd" string into a Calendar and reports any failure as null instead of throwing.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class DateParseUtils {

    /**
     * Three fixed relative-day words, in order of increasing distance.
     */
    public static final List RELATIVE_DAY_NAMES = kotlin.collections.CollectionsKt.listOf(new String[]{"明天", "后天", "大后天"});

    // Parses a strict yyyy-MM-dd date; returns null when it cannot be parsed.
    public static Calendar parseDate(String str) {
        Object result;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // With leniency off, a month of 13 or a day of 32 throws instead of rolling over into
            // the next year or month.
            simpleDateFormat.setLenient(false);
            // DateFormat.parse(String) ignores characters after a complete date, so only the
            // leading part has to match.
            Date parse = simpleDateFormat.parse(str);
            if (parse == null) {
                return null;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            result = calendar;
        } catch (Throwable th) {
            result = new CaughtFailure(th);
        }
        if (result instanceof CaughtFailure) {
            return null;
        }
        return (Calendar) result;
    }
}
