package unnamed;

import android.view.View;

/** System UI flags the screens' themes lay out with: stable insets. */
public final class SystemUiFlagsKt {
    public static final int THEME_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    private SystemUiFlagsKt() {
    }
}
