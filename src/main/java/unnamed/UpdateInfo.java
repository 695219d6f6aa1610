/*
 * Carries an offered release as four plain final values. UpdateAvailable wraps it, and
 * UpdateChecker.download opens its apkUrl in a browser.
 */
package unnamed;

/** The newest release as the update server describes it. */
public final class UpdateInfo {
    public final int versionCode;
    public final String versionName;
    public final String apkUrl;
    public final String releaseNotes;

    public UpdateInfo(int versionCode, String versionName, String apkUrl, String releaseNotes) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkUrl = apkUrl;
        this.releaseNotes = releaseNotes;
    }
}
