// Stand-in for merged static functions:
//   roundToInt(x)            = kotlin.math.roundToInt
//   getDrawable(context, id) = androidx.appcompat.content.res.AppCompatResources.getDrawable
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.math.MathKt;

public final class UiCompat {
    /** Rounds half up; NaN throws IllegalArgumentException. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
