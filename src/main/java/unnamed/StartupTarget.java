package unnamed;

/**
 * A vendor settings page to try (OemSettingsTarget under the name AppUtils.openAutoStartSettings
 * uses): mask bit 2 drops the class name, bit 4 the MIUI permission-editor action.
 */
public final class StartupTarget {
    public final String packageName;
    public final String className;
    public final String action;
    public final String appPackageExtraKey;

    public StartupTarget(int mask, String packageName, String className, String appPackageExtraKey) {
        this.packageName = packageName;
        this.className = (mask & 2) != 0 ? null : className;
        this.action = (mask & 4) == 0 ? "miui.intent.action.APP_PERM_EDITOR" : null;
        this.appPackageExtraKey = appPackageExtraKey;
    }
}
