// Stand-in for androidx.appcompat.widget.ResourceManagerInternal.tintDrawable: applies a TintSpec
// to a drawable as a colour filter for the given drawable state (or clears the filter).
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;

public final class TintApplier {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    public static void tintDrawable(Drawable drawable, TintSpec tint, int[] state) {
        // Unlike AppCompat, there is no check that mutating is safe first, and no state reset of a
        // stateful LayerDrawable.
        if (drawable.mutate() != drawable) {
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
            return;
        }
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList list = tint.hasTintList ? tint.tintList : null;
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : DEFAULT_MODE;
            drawable.setColorFilter(createTintFilter(list, mode, state));
        } else {
            drawable.clearColorFilter();
        }
    }

    public static PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode mode, int[] state) {
        if (tint == null || mode == null) {
            return null;
        }
        // A new filter on every call, where AppCompat takes it from a cache.
        return new PorterDuffColorFilter(tint.getColorForState(state, 0), mode);
    }
}
