/*
 * Identifies a learned profile by ten device and app-version values, which equality and hashing
 * both use, so keys built from the same readings match in a map. The constructor also builds two
 * display strings from those values once, and neither they nor the fixed package name take part in
 * equality.
 */
package unnamed;

import java.util.Objects;

/**
 * The device and messaging-app version a learned profile belongs to.
 */
public class RuleKey {
    public final String manufacturer;
    public final String model;
    public final int androidSdk;
    public final int screenWidth;
    public final int screenHeight;
    public final int densityDpi;
    public final int fontScalePermille;
    public final String localeTag;
    public final String wechatVersionName;
    public final long wechatVersionCode;
    /** As the settings page shows it: the messaging app, its version and the device part of the key. */
    public final String packageName = "com.tencent.mm";
    public final String versionName;
    public final String signature;

    /**
     * Fields are stored as given; versionName joins name and code, e.g. 8.0.50 with code 2800
     * gives "8.0.50 (2800)".
     */
    public RuleKey(String manufacturer, String model, int androidSdk, int screenWidth, int screenHeight, int densityDpi,
            int fontScalePermille, String localeTag, String wechatVersionName, long wechatVersionCode) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.androidSdk = androidSdk;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.densityDpi = densityDpi;
        this.fontScalePermille = fontScalePermille;
        this.localeTag = localeTag;
        this.wechatVersionName = wechatVersionName;
        this.wechatVersionCode = wechatVersionCode;
        this.versionName = wechatVersionName + " (" + wechatVersionCode + ")";
        // The signature leaves out the font scale and the app version, so two keys that differ
        // only in those share a signature yet are not equal.
        this.signature = manufacturer + " " + model + ", Android " + androidSdk + ", " + screenWidth + "x" + screenHeight
                + " " + densityDpi + "dpi, " + localeTag;
    }

    @Override
    public boolean equals(Object o) {
        // An instanceof test, not a class check, so an instance of a subclass with the same ten
        // values compares equal; null gives false.
        if (!(o instanceof RuleKey)) {
            return false;
        }
        RuleKey k = (RuleKey) o;
        return manufacturer.equals(k.manufacturer) && model.equals(k.model) && androidSdk == k.androidSdk
                && screenWidth == k.screenWidth && screenHeight == k.screenHeight && densityDpi == k.densityDpi
                && fontScalePermille == k.fontScalePermille && localeTag.equals(k.localeTag)
                && wechatVersionName.equals(k.wechatVersionName) && wechatVersionCode == k.wechatVersionCode;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten values that equals compares, so equal keys always get equal hashes.
        return Objects.hash(manufacturer, model, androidSdk, screenWidth, screenHeight, densityDpi, fontScalePermille,
                localeTag, wechatVersionName, wechatVersionCode);
    }
}
