// Stand-in for androidx.core.view.ViewCompat.get/setStateDescription (API 30 platform calls; kept
// in a view tag below 30).
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewStateDescription {
    private static final WeakHashMap<View, CharSequence> below30 = new WeakHashMap<>();

    public static CharSequence getStateText(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            return view.getStateDescription();
        }
        return below30.get(view);
    }

    public static void setStateText(View view, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 30) {
            view.setStateDescription(text);
        } else {
            // Kept in a weak map, not a view tag as in androidx.
            below30.put(view, text);
        }
    }
}
