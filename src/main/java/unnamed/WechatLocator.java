/*
 * Collects the messaging app's package info and the device's build, screen and locale values into
 * one WechatTarget. It returns null when the package cannot be found.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Builds the device fingerprint; null when the messaging app is not installed.
 */
public final class WechatLocator {
    private WechatLocator() {
    }

    public static WechatTarget locate(Context context) {
        PackageInfo info;
        try {
            PackageManager pm = context.getPackageManager();
            // From API 33 the lookup goes through RobotPackageUtils with its default flags; older
            // releases query the package by name with no flags.
            info = Build.VERSION.SDK_INT >= 33 ? RobotPackageUtils.getWeChatPackageInfo(pm, RobotPackageUtils.defaultPackageInfoFlags())
                    : pm.getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed: no fingerprint.
            return null;
        }
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        Configuration c = context.getResources().getConfiguration();
        // The font scale is stored in thousandths, so 1.15 becomes 1150. Only the first locale is
        // used. String.valueOf turns a null value into the text "null".
        return new WechatTarget(String.valueOf(Build.MANUFACTURER), String.valueOf(Build.MODEL), Build.VERSION.SDK_INT,
                m.widthPixels, m.heightPixels, m.densityDpi, Math.round(c.fontScale * 1000),
                c.getLocales().get(0).toLanguageTag(), String.valueOf(info.versionName), info.getLongVersionCode());
    }
}
