// Stand-in for androidx.core.view.WindowInsetsCompat.Impl21 (base of the API 28 implementation):
// platform-backed insets whose host is the compat wrapper.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsApi21 extends WindowInsetsCompatBase {
    public WindowInsetsApi21(InsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
