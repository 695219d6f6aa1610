package unnamed;

/** Usage events of the settings switches. */
public final class Events {
    private Events() {
    }

    public static LobsterUsageEvent toggled(FeatureFlag flag, boolean enabled) {
        return SettingToggleDescriptors.settingToggleDescriptor(flag.toggle, enabled);
    }
}
