package unnamed;

import android.icu.util.ChineseCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The home header: what it shows now (shownTime, and dayKey for the date lines; HomeActivityHandler
 * mode 1 updates them from each TimeSnapshot), and the producer of those snapshots.
 */
public final class HeaderController {
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public final Object binding;
    public String shownTime;
    public int dayKey = Integer.MIN_VALUE;

    public HeaderController(HeaderBinding binding) {
        this.binding = binding;
    }

    /** The snapshot of the clock at millis: "HH:mm", "M月d日 EEEE", the lunar date, and yyyymmdd. */
    public static TimeSnapshot snapshotAt(long millis) {
        Date date = new Date(millis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int dayKey = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        String dateText = new SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(date);
        return new TimeSnapshot(dayKey, time, dateText, lunarText(millis));
    }

    /** The lunar date, e.g. "农历腊月初八" or "农历闰四月廿一". */
    public static String lunarText(long millis) {
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTimeInMillis(millis);
        int month = lunar.get(ChineseCalendar.MONTH);
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return "农历" + (leap ? "闰" : "") + LUNAR_MONTHS[month] + "月" + lunarDay(day);
    }

    static String lunarDay(int day) {
        if (day <= 10) {
            return "初" + DIGITS[day];
        }
        if (day < 20) {
            return "十" + DIGITS[day - 10];
        }
        if (day == 20) {
            return "二十";
        }
        if (day < 30) {
            return "廿" + DIGITS[day - 20];
        }
        return "三十";
    }

    /** Milliseconds from millis to the start of the next minute. */
    public static long millisToNextMinute(long millis) {
        return 60_000L - (millis % 60_000L);
    }
}
