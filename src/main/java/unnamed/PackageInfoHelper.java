package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The vendor compat package ("com.android.cts.robot") lookup on API 33+; throws when it is absent. */
public final class PackageInfoHelper {
    public static final String COMPAT_PACKAGE = "com.android.cts.robot";

    private PackageInfoHelper() {
    }

    public static PackageInfo getPackageInfo(PackageManager pm, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(COMPAT_PACKAGE, flags);
    }

    public static PackageManager.PackageInfoFlags emptyFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
