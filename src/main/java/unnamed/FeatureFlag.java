package unnamed;

/** The features whose switches are logged by Events.toggled. */
public enum FeatureFlag {
    FALL_DETECTION(SettingToggle.FALL_DETECTION);

    public final SettingToggle toggle;

    FeatureFlag(SettingToggle toggle) {
        this.toggle = toggle;
    }
}
