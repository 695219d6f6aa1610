/*
 * Applies a set of nullable setting overrides in one of two ways, chosen by variant. Variant 0
 * takes a ScheduleConfig and returns a copy in which each non-null override replaces the matching
 * value. Any other variant takes a PreferenceSnapshot, writes each non-null override under its
 * CityViewHolder key and returns Unit. In both paths a null override keeps the existing value,
 * string modes go through CityViewHolder normalisers, and the auto-answer delay and icon scale
 * pass through coerceIn with the same bounds.
 */
package unnamed;

import kotlin.Unit;

public final class WeatherSettingsMapper implements Transformer {
    /**
     * 0 selects the merge into ScheduleConfig; every other value selects the preference write.
     */
    public final int variant;
    /**
     * Used only through getClass, which throws if it is null, before the static CityViewHolder
     * normalisers run.
     */
    public final CityViewHolder converter;
    /**
     * Each field is nullable, and null means leave that setting unchanged.
     */
    public final LauncherSettingsMigration overrides;

    public WeatherSettingsMapper(LauncherSettingsMigration launcherSettingsMigration, CityViewHolder cityViewHolder, int i) {
        this.variant = i;
        this.overrides = launcherSettingsMigration;
        this.converter = cityViewHolder;
    }

    @Override
    public final Object apply2(Object listPageView) {
        switch (this.variant) {
            case 0:
                ScheduleConfig defaults = (ScheduleConfig) listPageView;
                LauncherSettingsMigration overrides = this.overrides;
                Boolean lowPerformanceModeOverride = overrides.lowPerformanceModeEnabled;
                // A Boolean override is unboxed only when present; otherwise the default's
                // primitive value is used.
                boolean lowPerformance = lowPerformanceModeOverride != null ? lowPerformanceModeOverride.booleanValue() : defaults.lowPerformanceModeEnabled;
                Boolean homeLayoutLockedOverride = overrides.homeLayoutLocked;
                boolean homeLayoutLocked = homeLayoutLockedOverride != null ? homeLayoutLockedOverride.booleanValue() : defaults.homeLayoutLocked;
                String longPressMode = defaults.homeLongPressResponse;
                String str = overrides.homeLongPressResponse;
                String homeLongPressMode = longPressMode;
                // Any non-null long-press value other than exactly "long" becomes "standard", so
                // "LONG" gives "standard".
                if (str != null) {
                    this.converter.getClass();
                    homeLongPressMode = "standard";
                    if (CornerTreatmentFactory.areEqual(str, "long")) {
                        homeLongPressMode = "long";
                    }
                }
                Boolean autoAnswerOverride = overrides.autoAnswerEnabled;
                boolean autoAnswer = autoAnswerOverride != null ? autoAnswerOverride.booleanValue() : defaults.autoAnswerEnabled;
                Integer autoAnswerDelayOverride = overrides.autoAnswerDelaySeconds;
                // an unrecognised dark mode value falls back to the current one
                String darkMode = defaults.darkMode;
                if (overrides.darkMode != null) {
                    this.converter.getClass();
                    darkMode = CityViewHolder.normalizeDarkMode(overrides.darkMode);
                    if (darkMode == null) {
                        darkMode = defaults.darkMode;
                    }
                }
                Integer iconScaleOverride = overrides.iconScale;
                // The delay uses 1 and 30 as coerceIn bounds and the icon scale uses 60 and 120.
                // The font scale override goes through normalizeFontScaleMode with no fallback
                // check on its result. The false and 32 arguments are fixed literals.
                return ScheduleConfig.copy(defaults, lowPerformance, homeLayoutLocked, homeLongPressMode, autoAnswer, CornerTreatment.coerceIn(autoAnswerDelayOverride != null ? autoAnswerDelayOverride.intValue() : defaults.autoAnswerDelaySeconds, 1, 30), false, overrides.fullCardTapEnabled != null ? overrides.fullCardTapEnabled.booleanValue() : defaults.fullCardTapEnabled, darkMode, overrides.fontScaleMode != null ? CityViewHolder.normalizeFontScaleMode(this.overrides.fontScaleMode) : defaults.fontScaleMode, overrides.autoStartConfirmed != null ? overrides.autoStartConfirmed.booleanValue() : defaults.autoStartConfirmed, overrides.backgroundStartConfirmed != null ? overrides.backgroundStartConfirmed.booleanValue() : defaults.backgroundStartConfirmed, CornerTreatment.coerceIn(iconScaleOverride != null ? iconScaleOverride.intValue() : defaults.iconScale, 60, 120), overrides.fallDetectionEnabled != null ? overrides.fallDetectionEnabled.booleanValue() : defaults.fallDetectionEnabled, overrides.fallEmergencyContact != null ? this.overrides.fallEmergencyContact : defaults.fallEmergencyContact, 32);
            default:
                // Keys are written one at a time and only for overrides that are present, so a key
                // whose override is null keeps whatever the snapshot already holds.
                PreferenceSnapshot remember = (PreferenceSnapshot) listPageView;
                LauncherSettingsMigration exportedSnapshot = this.overrides;
                if (exportedSnapshot.lowPerformanceModeEnabled != null) {
                    remember.set(CityViewHolder.LOW_PERFORMANCE_MODE_KEY, exportedSnapshot.lowPerformanceModeEnabled);
                }
                if (exportedSnapshot.homeLayoutLocked != null) {
                    remember.set(CityViewHolder.HOME_LAYOUT_LOCKED_KEY, exportedSnapshot.homeLayoutLocked);
                }
                String homeLongPressResponse = exportedSnapshot.homeLongPressResponse;
                if (homeLongPressResponse != null) {
                    this.converter.getClass();
                    // Same rule as the merge branch: only "long" is kept, and any other value is
                    // stored as "standard".
                    remember.set(CityViewHolder.HOME_LONG_PRESS_RESPONSE_KEY, CornerTreatmentFactory.areEqual(homeLongPressResponse, "long") ? "long" : "standard");
                }
                if (exportedSnapshot.autoAnswerEnabled != null) {
                    remember.set(CityViewHolder.AUTO_ANSWER_ENABLED_KEY, exportedSnapshot.autoAnswerEnabled);
                }
                if (exportedSnapshot.autoAnswerDelaySeconds != null) {
                    // The stored value goes through coerceIn with 1 and 30 as bounds, as in the
                    // merge branch.
                    remember.set(CityViewHolder.AUTO_ANSWER_DELAY_SECONDS_KEY, CornerTreatment.coerceIn(exportedSnapshot.autoAnswerDelaySeconds.intValue(), 1, 30));
                }
                if (exportedSnapshot.fullCardTapEnabled != null) {
                    remember.set(CityViewHolder.FULL_CARD_TAP_ENABLED_KEY, exportedSnapshot.fullCardTapEnabled);
                }
                String exportedDarkMode = exportedSnapshot.darkMode;
                if (exportedDarkMode != null) {
                    this.converter.getClass();
                    // Here the normalised dark mode is stored exactly as returned, with no
                    // fallback to the earlier value.
                    remember.set(CityViewHolder.DARK_MODE_KEY, CityViewHolder.normalizeDarkMode(exportedDarkMode));
                }
                String exportedFontScaleMode = exportedSnapshot.fontScaleMode;
                if (exportedFontScaleMode != null) {
                    this.converter.getClass();
                    remember.set(CityViewHolder.FONT_SCALE_MODE_KEY, CityViewHolder.normalizeFontScaleMode(exportedFontScaleMode));
                }
                if (exportedSnapshot.autoStartConfirmed != null) {
                    remember.set(CityViewHolder.AUTO_START_CONFIRMED_KEY, exportedSnapshot.autoStartConfirmed);
                }
                if (exportedSnapshot.backgroundStartConfirmed != null) {
                    remember.set(CityViewHolder.BACKGROUND_START_CONFIRMED_KEY, exportedSnapshot.backgroundStartConfirmed);
                }
                if (exportedSnapshot.iconScale != null) {
                    // The icon scale goes through coerceIn with 60 and 120 as bounds, as in the
                    // merge branch.
                    remember.set(CityViewHolder.ICON_SCALE_KEY, CornerTreatment.coerceIn(exportedSnapshot.iconScale.intValue(), 60, 120));
                }
                if (exportedSnapshot.fallDetectionEnabled != null) {
                    remember.set(CityViewHolder.FALL_DETECTION_ENABLED_KEY, exportedSnapshot.fallDetectionEnabled);
                }
                if (exportedSnapshot.fallEmergencyContact != null) {
                    remember.set(CityViewHolder.FALL_EMERGENCY_CONTACT_KEY, exportedSnapshot.fallEmergencyContact);
                }
                // Unit is returned so this branch fits the Transformer's Object result.
                return Unit.INSTANCE;
        }
    }
}
