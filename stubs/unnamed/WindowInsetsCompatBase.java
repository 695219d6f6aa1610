// Stand-in for androidx.core.view.WindowInsetsCompat.Impl20: insets backed by platform
// WindowInsets (platformInsets); insets per type worked out from the system-window, gesture and
// cutout insets the platform gives before API 30. rootInsets (the root view's visible insets) and
// visibility (its system-UI visibility) come from copyRootViewBounds (o()).
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsCompatBase extends WindowInsetsBase {
    public final WindowInsets platformInsets;
    public CompatInsets rootInsets;
    public int visibility;

    public WindowInsetsCompatBase(WindowInsetsWrapper host, WindowInsets insets) {
        super(host);
        this.platformInsets = insets;
    }

    @Override
    public WindowInsets toWindowInsets() {
        return platformInsets;
    }

    @Override
    @SuppressWarnings("deprecation")
    public CompatInsets getInsets(int typeMask) {
        // Bits 4 (caption bar), 8 (IME) and 512 (system overlays) add nothing in this stub;
        // androidx's Impl20 works out IME insets from the root view's visible insets.
        CompatInsets result = CompatInsets.NONE;
        WindowInsets in = platformInsets;
        if ((typeMask & 1) != 0) {
            result = CompatInsets.max(result, CompatInsets.of(0, in.getSystemWindowInsetTop(), 0, 0));
        }
        if ((typeMask & 2) != 0) {
            result = CompatInsets.max(result, CompatInsets.of(in.getSystemWindowInsetLeft(), 0, in.getSystemWindowInsetRight(), in.getSystemWindowInsetBottom()));
        }
        if ((typeMask & 16) != 0 && Build.VERSION.SDK_INT >= 29) {
            result = CompatInsets.max(result, CompatInsets.toCompat(in.getSystemGestureInsets()));
        }
        if ((typeMask & 32) != 0 && Build.VERSION.SDK_INT >= 29) {
            result = CompatInsets.max(result, CompatInsets.toCompat(in.getMandatorySystemGestureInsets()));
        }
        if ((typeMask & 64) != 0 && Build.VERSION.SDK_INT >= 29) {
            result = CompatInsets.max(result, CompatInsets.toCompat(in.getTappableElementInsets()));
        }
        if ((typeMask & 128) != 0) {
            DisplayCutoutHolder cutout = getDisplayCutoutCompat();
            if (cutout != null) {
                result = CompatInsets.max(result, CompatInsets.of(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom()));
            }
        }
        return result;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void o() {
        View root = this.rootView;
        if (root == null) {
            return;
        }
        WindowInsets rootWindowInsets = root.getRootWindowInsets();
        // Records the root window's stable insets; androidx's copyRootViewBounds stores the root
        // view's visible insets instead.
        this.rootInsets = rootWindowInsets == null ? CompatInsets.NONE
                : CompatInsets.of(rootWindowInsets.getStableInsetLeft(), rootWindowInsets.getStableInsetTop(),
                rootWindowInsets.getStableInsetRight(), rootWindowInsets.getStableInsetBottom());
        this.visibility = root.getWindowSystemUiVisibility();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsCompatBase) || o.getClass() != getClass()) {
            return false;
        }
        WindowInsetsCompatBase that = (WindowInsetsCompatBase) o;
        return Objects.equals(platformInsets, that.platformInsets) && Objects.equals(rootInsets, that.rootInsets)
                && visibilityEquals(visibility, that.visibility);
    }

    @Override
    public int hashCode() {
        return platformInsets.hashCode();
    }
}
