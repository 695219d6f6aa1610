// Stand-in for androidx.core.view.DisplayCutoutCompat: wraps the platform DisplayCutout.
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

/**
 * Forwards insets, equality and hash to cutout; a null cutout's hash throws here, unlike AndroidX,
 * which gives 0.
 */
public final class DisplayCutoutHolder {
    public final DisplayCutout cutout;

    public DisplayCutoutHolder(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    public int getSafeInsetTop() {
        return cutout.getSafeInsetTop();
    }

    public int getSafeInsetBottom() {
        return cutout.getSafeInsetBottom();
    }

    public int getSafeInsetLeft() {
        return cutout.getSafeInsetLeft();
    }

    public int getSafeInsetRight() {
        return cutout.getSafeInsetRight();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DisplayCutoutHolder && Objects.equals(cutout, ((DisplayCutoutHolder) o).cutout);
    }

    @Override
    public int hashCode() {
        return cutout.hashCode();
    }
}
