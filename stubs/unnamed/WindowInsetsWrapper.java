// Stand-in for androidx.core.view.WindowInsetsCompat (the name PlatformInsetsListener and the insets
// implementations use for it): platform WindowInsets behind a per-API-level implementation (impl).
// Every instance is a WindowInsetsCompat (InsetsCompat is the same class under the name
// other callers use).
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsWrapper {
    public WindowInsetsBase impl;

    /** WindowInsetsCompat.toWindowInsetsCompat(insets, view). */
    public static WindowInsetsCompat wrap(WindowInsets insets, View view) {
        WindowInsetsCompat compat = new WindowInsetsCompat(insets);
        if (view != null && view.isAttachedToWindow()) {
            compat.impl.rootView = view.getRootView();
            compat.impl.o();
        }
        return compat;
    }

    public final WindowInsets toWindowInsets() {
        return impl.toWindowInsets();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsWrapper)) {
            return false;
        }
        return java.util.Objects.equals(impl, ((WindowInsetsWrapper) o).impl);
    }

    @Override
    public int hashCode() {
        return impl == null ? 0 : impl.hashCode();
    }
}
