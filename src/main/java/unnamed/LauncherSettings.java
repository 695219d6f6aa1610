package unnamed;

/**
 * The settings value (ScheduleConfig) and the repository that keeps it (SettingsRepository) under the
 * one name some callers give both: store is the repository's DataStore (null for a value).
 */
public interface LauncherSettings {
    // The settings DataStore keys, named (CoroutineTask case 8) after other settings; each is the key
    // of the ScheduleConfig field it fills, in the value's field order.
    String KEY_SIMPLE_MODE = SettingsStore.KEY_LOW_PERFORMANCE_MODE;
    String KEY_LOCK_LAYOUT = SettingsStore.KEY_HOME_LAYOUT_LOCKED;
    String KEY_TEXT_LENGTH = SettingsStore.KEY_HOME_LONG_PRESS_MODE;
    String KEY_SHOW_LABELS = SettingsStore.KEY_AUTO_ANSWER;
    String KEY_INTERVAL = SettingsStore.KEY_AUTO_ANSWER_DELAY;
    String KEY_VOICE_PROMPTS = SettingsStore.KEY_RETURN_HOME_AFTER_CALL;
    String KEY_AUTO_ANSWER = SettingsStore.KEY_FULL_CARD_TAP;
    String KEY_PRIMARY_CHOICE = SettingsStore.KEY_DARK_MODE;
    String KEY_SECONDARY_CHOICE = SettingsStore.KEY_FONT_SCALE_MODE;
    String KEY_HIDE_STATUS_BAR = SettingsStore.KEY_AUTO_START_CONFIRMED;
    String KEY_KEEP_SCREEN_ON = SettingsStore.KEY_BACKGROUND_START_CONFIRMED;
    String KEY_FONT_SCALE = SettingsStore.KEY_ICON_SCALE;
    String KEY_SETUP_DONE = SettingsStore.KEY_FALL_DETECTION;
    String KEY_CUSTOM_TEXT = SettingsStore.KEY_FALL_CONTACT;

    Object getStore();

    static String normalizePrimaryChoice(String value) {
        return CityViewHolder.normalizeDarkMode(value);
    }

    static String normalizeSecondaryChoice(String value) {
        return CityViewHolder.normalizeFontScaleMode(value);
    }

    static LauncherSettings copy(LauncherSettings v, boolean a, boolean b, String c, boolean d, int e, boolean f, boolean g,
                                 String h, String i, boolean j, boolean k, int l, boolean m, String n, int mask) {
        return ScheduleConfig.copy((ScheduleConfig) v, a, b, c, d, e, f, g, h, i, j, k, l, m, n, mask);
    }
}
