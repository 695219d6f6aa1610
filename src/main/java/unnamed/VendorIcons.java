package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.dalneria.launcher.R;

/** The icon of the vendor's own launcher (first installed package of the policy), else the device icon. */
public final class VendorIcons {
    private VendorIcons() {
    }

    public static Drawable forPolicy(Context context, LauncherRoleState policy) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : policy.packages) {
            try {
                return pm.getApplicationIcon(pkg);
            } catch (PackageManager.NameNotFoundException ignored) {
                // Not installed here: try the next one.
            }
        }
        return context.getDrawable(R.drawable.ic_settings_category_device);
    }
}
