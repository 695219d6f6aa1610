/*
 * Static helpers around Android platform calls: package lookups by fixed package name, flag
 * objects with no bits set, a reverse-geocoding request and back-callback registration.
 * PackageInfoFlags, GeocodeListener and OnBackInvokedDispatcher come from API 33, so callers must
 * check for that level.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class RobotPackageUtils {
    public static PackageInfo queryRobotPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags flags) {
        // Any Throwable from the lookup, including NameNotFoundException for a package that is not
        // installed, is rethrown unchanged, even though the method declares no checked exception.
        try {
            return packageManager.getPackageInfo("com.android.cts.robot", flags);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        // Flags of 0 request the basic PackageInfo with no extra sections.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static void reverseGeocode(Geocoder geocoder, double latitude, double longitude, Geocoder.GeocodeListener listener) {
        // Asks for at most one address; results arrive later on the listener rather than as a
        // return value.
        geocoder.getFromLocation(latitude, longitude, 1, listener);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokedHandler callback) {
        // 1000000 is passed as the dispatcher's priority argument.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    /**
     * Unlike queryRobotPackageInfo, this declares NameNotFoundException, so callers must handle a
     * missing package themselves.
     */
    public static PackageInfo getWeChatPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo("com.tencent.mm", flags);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
