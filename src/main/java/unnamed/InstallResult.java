/*
 * Names the four outcomes of an attempt to install an app.
 */
package unnamed;

public enum InstallResult {
    INSTALLER_OPENED,
    UNKNOWN_SOURCE_SETTINGS_OPENED,
    UNSUPPORTED,
    FAILED
}
