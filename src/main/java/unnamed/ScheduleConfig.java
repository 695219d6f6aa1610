/*
 * Holds the launcher settings as one immutable value. The constructor clamps the two numbers,
 * normalizes the four strings (dark and font modes through CityViewHolder) and writes each result
 * into its field and every alias of it, so an alias always equals its field. copy builds a changed
 * value by taking each field either from the old value or from its argument, and the result goes
 * back through the same constructor. Equality and hashing use only the fourteen primary fields.
 */
package unnamed;

/**
 * The launcher's settings value (14 fields), read and written as one: the home screen, the settings
 * pages and the call screens read it. Callers name some fields in more than one way, so each alias
 * holds the same value. copy(value, ..., mask) keeps the old field wherever bit i of mask is set.
 */
public class ScheduleConfig implements LauncherSettings {
    public final boolean lowPerformanceMode, homeLayoutLocked, autoAnswer, returnHomeAfterCall, fullCardTap;
    public final boolean autoStart, backgroundStart, fallDetection;
    public final String longPressMode, darkMode, fontScale, fallContact;
    public final int autoAnswerDelaySeconds, iconScale;
    // Aliases used by callers.
    public final boolean returnHomeAfterCallEnabled, fullCardTapEnabled, lowPerformanceModeEnabled, autoAnswerEnabled;
    public final boolean autoStartConfirmed, backgroundStartConfirmed, fallDetectionEnabled;
    /**
     * fontScale has three names (fontScale, fontScaleMode, fontSize); homeLayoutLocked and
     * iconScale have no alias.
     */
    public final String theme, fontScaleMode, fontSize, homeLongPressResponse, fallEmergencyContact;
    public final int delaySeconds;

    public ScheduleConfig(boolean lowPerformanceMode, boolean homeLayoutLocked, String longPressMode, boolean autoAnswer,
                          int autoAnswerDelaySeconds, boolean returnHomeAfterCall, boolean fullCardTap, String darkMode,
                          String fontScale, boolean autoStart, boolean backgroundStart, int iconScale,
                          boolean fallDetection, String fallContact) {
        this.lowPerformanceMode = this.lowPerformanceModeEnabled = lowPerformanceMode;
        this.homeLayoutLocked = homeLayoutLocked;
        // Only the exact string "long" is kept; null, "Long" or anything else becomes "standard".
        this.longPressMode = this.homeLongPressResponse = "long".equals(longPressMode) ? "long" : "standard";
        this.autoAnswer = this.autoAnswerEnabled = autoAnswer;
        // Clamped to 1..30 seconds: 0 becomes 1 and 45 becomes 30.
        this.autoAnswerDelaySeconds = this.delaySeconds = Math.max(1, Math.min(30, autoAnswerDelaySeconds));
        this.returnHomeAfterCall = this.returnHomeAfterCallEnabled = returnHomeAfterCall;
        this.fullCardTap = this.fullCardTapEnabled = fullCardTap;
        this.darkMode = this.theme = CityViewHolder.normalizeDarkMode(darkMode);
        this.fontScale = this.fontScaleMode = this.fontSize = CityViewHolder.normalizeFontScaleMode(fontScale);
        this.autoStart = this.autoStartConfirmed = autoStart;
        this.backgroundStart = this.backgroundStartConfirmed = backgroundStart;
        // Clamped to 60..120, the range the icon-scale dialog offers: 50 becomes 60 and 150
        // becomes 120.
        this.iconScale = Math.max(60, Math.min(120, iconScale));
        this.fallDetection = this.fallDetectionEnabled = fallDetection;
        // A null contact is stored as empty text, so equals and hashCode never meet null in this
        // field.
        this.fallContact = this.fallEmergencyContact = fallContact == null ? "" : fallContact;
    }

    /** The defaults of a fresh install. */
    public static ScheduleConfig defaults() {
        // Fresh install: auto answer on after 5 seconds, return home after a call on, dark and
        // font modes "system", icons at 100, every other switch off and no fall contact.
        return new ScheduleConfig(false, false, "standard", true, 5, true, false, "system", "system", false, false, 100, false, "");
    }

    public static ScheduleConfig copy(ScheduleConfig v, boolean lowPerformanceMode, boolean homeLayoutLocked, String longPressMode,
                                      boolean autoAnswer, int delay, boolean returnHome, boolean fullCardTap, String darkMode,
                                      String fontScale, boolean autoStart, boolean backgroundStart, int iconScale,
                                      boolean fallDetection, String fallContact, int mask) {
        // Bit i of mask stands for the i-th field argument in order, from 1 for lowPerformanceMode
        // up to 8192 for fallContact; e.g. mask 2064 (16 + 2048) keeps the old delay and icon
        // scale and takes the other twelve from the arguments. The clamps leave an already clamped
        // number unchanged.
        return new ScheduleConfig((mask & 1) != 0 ? v.lowPerformanceMode : lowPerformanceMode,
                (mask & 2) != 0 ? v.homeLayoutLocked : homeLayoutLocked, (mask & 4) != 0 ? v.longPressMode : longPressMode,
                (mask & 8) != 0 ? v.autoAnswer : autoAnswer, (mask & 16) != 0 ? v.autoAnswerDelaySeconds : delay,
                (mask & 32) != 0 ? v.returnHomeAfterCall : returnHome, (mask & 64) != 0 ? v.fullCardTap : fullCardTap,
                (mask & 128) != 0 ? v.darkMode : darkMode, (mask & 256) != 0 ? v.fontScale : fontScale,
                (mask & 512) != 0 ? v.autoStart : autoStart, (mask & 1024) != 0 ? v.backgroundStart : backgroundStart,
                (mask & 2048) != 0 ? v.iconScale : iconScale, (mask & 4096) != 0 ? v.fallDetection : fallDetection,
                (mask & 8192) != 0 ? v.fallContact : fallContact);
    }

    public static ScheduleConfig copy$default(ScheduleConfig v, boolean a, boolean b, String c, boolean d, int e, boolean f,
                                              boolean g, String h, String i, boolean j, boolean k, int l, boolean m, String n, int mask) {
        // Forwards every argument unchanged, mask included, so it behaves exactly like copy.
        return copy(v, a, b, c, d, e, f, g, h, i, j, k, l, m, n, mask);
    }

    @Override
    public Object getStore() {
        // No store is attached to this value; callers always get null.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ScheduleConfig)) return false;
        ScheduleConfig c = (ScheduleConfig) o;
        // Compares only the fourteen primary fields; each alias is assigned from the same value as
        // its field, so checking aliases would add nothing.
        return lowPerformanceMode == c.lowPerformanceMode && homeLayoutLocked == c.homeLayoutLocked && autoAnswer == c.autoAnswer
                && returnHomeAfterCall == c.returnHomeAfterCall && fullCardTap == c.fullCardTap && autoStart == c.autoStart
                && backgroundStart == c.backgroundStart && fallDetection == c.fallDetection && longPressMode.equals(c.longPressMode)
                && darkMode.equals(c.darkMode) && fontScale.equals(c.fontScale) && fallContact.equals(c.fallContact)
                && autoAnswerDelaySeconds == c.autoAnswerDelaySeconds && iconScale == c.iconScale;
    }

    @Override
    public int hashCode() {
        // Hashes those same fourteen fields in constructor order, so values that are equal hash
        // alike.
        return java.util.Objects.hash(lowPerformanceMode, homeLayoutLocked, longPressMode, autoAnswer, autoAnswerDelaySeconds,
                returnHomeAfterCall, fullCardTap, darkMode, fontScale, autoStart, backgroundStart, iconScale, fallDetection, fallContact);
    }
}
