// Stand-in for androidx.core.view.WindowInsetsCompat: platform WindowInsets with the
// implementation for the running API level (impl.getInsets(typeMask) gives the insets of the
// compat types in typeMask, e.g. 647 = system bars | display cutout, 519 = system bars).
package unnamed;

import android.os.Build;
import android.view.WindowInsets;

public final class WindowInsetsCompat extends InsetsCompat {
    public WindowInsetsCompat(WindowInsets insets) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            this.impl = new WindowInsetsImpl35(this, insets);
        } else if (sdk >= 30) {
            this.impl = new WindowInsetsImpl30(this, insets);
        } else if (sdk >= 28) {
            this.impl = new WindowInsetsApi28(this, insets);
        } else {
            this.impl = new WindowInsetsApi21(this, insets);
        }
    }

    /** The compat insets of w (itself when it already is one). */
    public static WindowInsetsCompat from(WindowInsetsWrapper w) {
        if (w == null || w instanceof WindowInsetsCompat) {
            return (WindowInsetsCompat) w;
        }
        return new WindowInsetsCompat(w.toWindowInsets());
    }
}
