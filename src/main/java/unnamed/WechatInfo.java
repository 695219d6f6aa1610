package unnamed;

import android.content.Context;

/** The messaging app's current fingerprint on this device. */
public final class WechatInfo {
    private WechatInfo() {
    }

    /** Null when the messaging app is not installed. */
    public static RuleKey currentFingerprint(Context context) {
        return WechatLocator.locate(context);
    }
}
