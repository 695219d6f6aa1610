/*
 * A ScheduleConfig built from the settings DataStore's fourteen values, named and ordered as
 * ScheduleConfig's own constructor takes them.
 */
package unnamed;

/** The settings value as CoroutineTask case 8 loads it from the settings DataStore. */
public final class SettingsSnapshot extends ScheduleConfig {
    public SettingsSnapshot(boolean lowPerformanceMode, boolean homeLayoutLocked, String longPressMode, boolean autoAnswer,
                            int autoAnswerDelaySeconds, boolean returnHomeAfterCall, boolean fullCardTap, String darkMode,
                            String fontScale, boolean autoStart, boolean backgroundStart, int iconScale,
                            boolean fallDetection, String fallContact) {
        // Hands every value on unchanged and in the same order; this constructor neither
        // normalizes nor clamps anything itself.
        super(lowPerformanceMode, homeLayoutLocked, longPressMode, autoAnswer, autoAnswerDelaySeconds, returnHomeAfterCall,
                fullCardTap, darkMode, fontScale, autoStart, backgroundStart, iconScale, fallDetection, fallContact);
    }
}
