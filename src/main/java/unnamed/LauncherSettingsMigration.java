/*
 * Immutable holder for thirteen launcher settings, each a boxed type or String that may be null.
 * equals, hashCode and toString cover all thirteen fields in declaration order. Two instances are
 * equal only when every field matches under Checks.areEqual.
 */
package unnamed;

public final class LauncherSettingsMigration {
    public final Boolean lowPerformanceModeEnabled;
    public final Boolean homeLayoutLocked;
    /**
     * The String settings (homeLongPressResponse, darkMode, fontScaleMode) are stored as given;
     * nothing here limits them to a fixed set of values.
     */
    public final String homeLongPressResponse;
    public final Boolean autoAnswerEnabled;
    public final Integer autoAnswerDelaySeconds;
    public final Boolean fullCardTapEnabled;
    public final String darkMode;
    public final String fontScaleMode;
    public final Boolean autoStartConfirmed;
    public final Boolean backgroundStartConfirmed;
    public final Integer iconScale;
    public final Boolean fallDetectionEnabled;
    public final String fallEmergencyContact;

    /**
     * Takes the values in field order and stores them with no validation or defaults. Callers must
     * keep that order, since neighbouring parameters often share a type and would still compile if
     * swapped.
     */
    public LauncherSettingsMigration(
            Boolean lowPerformanceModeEnabled,
            Boolean homeLayoutLocked,
            String homeLongPressResponse,
            Boolean autoAnswerEnabled,
            Integer autoAnswerDelaySeconds,
            Boolean fullCardTapEnabled,
            String darkMode,
            String fontScaleMode,
            Boolean autoStartConfirmed,
            Boolean backgroundStartConfirmed,
            Integer iconScale,
            Boolean fallDetectionEnabled,
            String fallEmergencyContact) {
        this.lowPerformanceModeEnabled = lowPerformanceModeEnabled;
        this.homeLayoutLocked = homeLayoutLocked;
        this.homeLongPressResponse = homeLongPressResponse;
        this.autoAnswerEnabled = autoAnswerEnabled;
        this.autoAnswerDelaySeconds = autoAnswerDelaySeconds;
        this.fullCardTapEnabled = fullCardTapEnabled;
        this.darkMode = darkMode;
        this.fontScaleMode = fontScaleMode;
        this.autoStartConfirmed = autoStartConfirmed;
        this.backgroundStartConfirmed = backgroundStartConfirmed;
        this.iconScale = iconScale;
        this.fallDetectionEnabled = fallDetectionEnabled;
        this.fallEmergencyContact = fallEmergencyContact;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LauncherSettingsMigration)) return false;
        LauncherSettingsMigration that = (LauncherSettingsMigration) o;
        // Compares every field with Checks.areEqual in declaration order, stopping at the first
        // mismatch. The instanceof test above already rejects null and other types.
        return Checks.areEqual(this.lowPerformanceModeEnabled, that.lowPerformanceModeEnabled)
                && Checks.areEqual(this.homeLayoutLocked, that.homeLayoutLocked)
                && Checks.areEqual(this.homeLongPressResponse, that.homeLongPressResponse)
                && Checks.areEqual(this.autoAnswerEnabled, that.autoAnswerEnabled)
                && Checks.areEqual(this.autoAnswerDelaySeconds, that.autoAnswerDelaySeconds)
                && Checks.areEqual(this.fullCardTapEnabled, that.fullCardTapEnabled)
                && Checks.areEqual(this.darkMode, that.darkMode)
                && Checks.areEqual(this.fontScaleMode, that.fontScaleMode)
                && Checks.areEqual(this.autoStartConfirmed, that.autoStartConfirmed)
                && Checks.areEqual(this.backgroundStartConfirmed, that.backgroundStartConfirmed)
                && Checks.areEqual(this.iconScale, that.iconScale)
                && Checks.areEqual(this.fallDetectionEnabled, that.fallDetectionEnabled)
                && Checks.areEqual(this.fallEmergencyContact, that.fallEmergencyContact);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier polynomial over the fields in declaration order, with 0 for each null
        // field. Example with only the first two set, to true and false: Boolean hashes are 1231
        // and 1237, so the start is 1231*31+1237 = 39398. Each remaining null field then
        // multiplies by 31 and adds 0. A null String field and an empty one both contribute 0, so
        // they hash alike.
        int result = (lowPerformanceModeEnabled == null ? 0 : lowPerformanceModeEnabled.hashCode());
        result = result * 31 + (homeLayoutLocked == null ? 0 : homeLayoutLocked.hashCode());
        result = result * 31 + (homeLongPressResponse == null ? 0 : homeLongPressResponse.hashCode());
        result = result * 31 + (autoAnswerEnabled == null ? 0 : autoAnswerEnabled.hashCode());
        result = result * 31 + (autoAnswerDelaySeconds == null ? 0 : autoAnswerDelaySeconds.hashCode());
        result = result * 31 + (fullCardTapEnabled == null ? 0 : fullCardTapEnabled.hashCode());
        result = result * 31 + (darkMode == null ? 0 : darkMode.hashCode());
        result = result * 31 + (fontScaleMode == null ? 0 : fontScaleMode.hashCode());
        result = result * 31 + (autoStartConfirmed == null ? 0 : autoStartConfirmed.hashCode());
        result = result * 31 + (backgroundStartConfirmed == null ? 0 : backgroundStartConfirmed.hashCode());
        result = result * 31 + (iconScale == null ? 0 : iconScale.hashCode());
        result = result * 31 + (fallDetectionEnabled == null ? 0 : fallDetectionEnabled.hashCode());
        result = result * 31 + (fallEmergencyContact == null ? 0 : fallEmergencyContact.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field by name in declaration order; null fields appear as the text null,
        // because string concatenation converts them that way.
        return "LauncherSettingsMigration("
                + "lowPerformanceModeEnabled=" + lowPerformanceModeEnabled + ", "
                + "homeLayoutLocked=" + homeLayoutLocked + ", "
                + "homeLongPressResponse=" + homeLongPressResponse + ", "
                + "autoAnswerEnabled=" + autoAnswerEnabled + ", "
                + "autoAnswerDelaySeconds=" + autoAnswerDelaySeconds + ", "
                + "fullCardTapEnabled=" + fullCardTapEnabled + ", "
                + "darkMode=" + darkMode + ", "
                + "fontScaleMode=" + fontScaleMode + ", "
                + "autoStartConfirmed=" + autoStartConfirmed + ", "
                + "backgroundStartConfirmed=" + backgroundStartConfirmed + ", "
                + "iconScale=" + iconScale + ", "
                + "fallDetectionEnabled=" + fallDetectionEnabled + ", "
                + "fallEmergencyContact=" + fallEmergencyContact
                + ")";
    }
}
