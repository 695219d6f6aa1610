// Stand-in for the insets tag of androidx.core.view.ViewCompat (API 21-29): records the last
// platform insets dispatched to a view, so they can be read back.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsTagHelper {
    private static final WeakHashMap<View, WindowInsets> lastInsets = new WeakHashMap<>();

    public static void tagInsets(WindowInsets insets, View view) {
        lastInsets.put(view, insets);
    }
}
