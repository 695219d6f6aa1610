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
    }

    @Override
    public boolean equals(Object o) {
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
        return Objects.hash(manufacturer, model, androidSdk, screenWidth, screenHeight, densityDpi, fontScalePermille,
                localeTag, wechatVersionName, wechatVersionCode);
    }
}
