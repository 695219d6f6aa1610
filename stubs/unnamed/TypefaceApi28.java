// Stand-in for androidx.core.graphics.TypefaceCompat (API 28): a typeface of family at a weight,
// italic or not.
package unnamed;

import android.graphics.Typeface;

public final class TypefaceApi28 {
    public static Typeface create(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, Math.max(1, Math.min(1000, weight)), italic);
    }
}
