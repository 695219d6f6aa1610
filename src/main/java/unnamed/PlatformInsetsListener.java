/*
 * Adapts the platform insets callback to a WindowInsetsListener that works on WindowInsetsWrapper
 * values. Each dispatch wraps the platform insets, passes them to the callback and unwraps the
 * callback's result. Below API 30 it also tags the insets onto the stored view. It remembers the
 * last wrapper and, when the insets change, asks the view to dispatch insets again.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class PlatformInsetsListener implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final WindowInsetsListener callback;

    public WindowInsetsWrapper lastInsets;

    public PlatformInsetsListener(View view, WindowInsetsListener callback) {
        this.view = view;
        this.callback = callback;
        lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsetsWrapper inst = WindowInsetsWrapper.wrap(insets, view);
        final int version = Build.VERSION.SDK_INT;
        final WindowInsetsListener callback = this.callback;
        if (version < 30) {
            InsetsTagHelper.tagInsets(insets, this.view);
            // Below API 30, unchanged insets go straight to the callback without updating
            // lastInsets or requesting another pass, so the re-dispatch requested below ends here.
            if (inst.equals(lastInsets)) {
                return callback.onApplyWindowInsets(view, inst).toWindowInsets();
            }
        }
        lastInsets = inst;
        inst = callback.onApplyWindowInsets(view, inst);
        // From API 30 on no re-dispatch is requested.
        if (version >= 30) {
            return inst.toWindowInsets();
        }
        WeakHashMap tags = ViewStyler.TAGS;
        view.requestApplyInsets();
        return inst.toWindowInsets();
    }
}
