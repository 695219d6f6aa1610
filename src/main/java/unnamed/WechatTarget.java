package unnamed;

/**
 * The fingerprint of this device and its messaging app (a RuleKey), as WechatLocator finds it.
 */
public final class WechatTarget extends RuleKey {
    public WechatTarget(String manufacturer, String model, int androidSdk, int screenWidth, int screenHeight,
            int densityDpi, int fontScalePermille, String localeTag, String wechatVersionName, long wechatVersionCode) {
        super(manufacturer, model, androidSdk, screenWidth, screenHeight, densityDpi, fontScalePermille, localeTag,
                wechatVersionName, wechatVersionCode);
    }
}
