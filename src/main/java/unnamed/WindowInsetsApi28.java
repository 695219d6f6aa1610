/*
 * API 28 layer over WindowInsetsApi21 that adds display-cutout support: it exposes the cutout as a
 * DisplayCutoutHolder, and it can build insets with the cutout consumed.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsApi28 extends WindowInsetsApi21 {
    public WindowInsetsApi28(InsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    @Override
    public InsetsCompat withoutDisplayCutout() {
        return InsetsCompat.wrap(platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsApi28)) {
            return false;
        }
        WindowInsetsApi28 that = (WindowInsetsApi28) o;
        // Equality compares the platform insets, the root insets and the visibility. hashCode uses
        // only the platform insets, so objects that are equal still get the same hash.
        return Objects.equals(platformInsets, that.platformInsets) && Objects.equals(rootInsets, that.rootInsets)
                && WindowInsetsBase.visibilityEquals(visibility, that.visibility);
    }

    @Override
    public DisplayCutoutHolder getDisplayCutoutCompat() {
        final DisplayCutout displayCutout = platformInsets.getDisplayCutout();
        // When the window has no cutout, the result is null rather than an empty holder.
        return displayCutout == null ? null : new DisplayCutoutHolder(displayCutout);
    }

    @Override
    public int hashCode() {
        return platformInsets.hashCode();
    }
}
