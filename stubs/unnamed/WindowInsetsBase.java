// Stand-in for androidx.core.view.WindowInsetsCompat.Impl: the per-API-level implementation behind
// a WindowInsetsCompat. getInsets(typeMask) gives the insets of the compat types in typeMask;
// e/f = getBoundingRects / getBoundingRectsIgnoringVisibility; o() = copyRootViewBounds.
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import java.util.Collections;
import java.util.List;

public abstract class WindowInsetsBase {
    public final WindowInsetsWrapper host;
    /** The root view the insets were dispatched to (for copyRootViewBounds). */
    public View rootView;

    protected WindowInsetsBase(WindowInsetsWrapper host) {
        this.host = host;
    }

    /** Impl.systemBarVisibilityEquals: equal when the status/navigation bar hidden bits agree. */
    public static boolean visibilityEquals(int a, int b) {
        return (a & 6) == (b & 6);
    }

    public abstract CompatInsets getInsets(int typeMask);

    public abstract WindowInsets toWindowInsets();

    public InsetsCompat withoutDisplayCutout() {
        return (InsetsCompat) host;
    }

    public DisplayCutoutHolder getDisplayCutoutCompat() {
        return null;
    }

    public List<Rect> e(int typeMask) {
        return Collections.emptyList();
    }

    public List<Rect> f(int typeMask) {
        return Collections.emptyList();
    }

    /** copyRootViewBounds: record what the root view's bounds tell about these insets. */
    public void o() {
    }
}
