// Stand-in for androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener: view's window insets
// go to listener as WindowInsetsCompat (through PlatformInsetsListener); null removes it.
package unnamed;

import android.view.View;

public final class InsetsApplier {
    public static void setListener(View view, WindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener(new PlatformInsetsListener(view, listener));
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        }
    }
}
