// Stand-in for androidx.core.view.WindowInsetsCompat.Impl30: insets per type read
// straight from the platform (WindowInsets.getInsets with the platform type mask, WindowInsetsTypes.a); c is
// the platform insets; no root-view bounds to copy.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl30 extends WindowInsetsApi28 {
    public final WindowInsets c;

    public WindowInsetsImpl30(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
        this.c = insets;
    }

    @Override
    public CompatInsets getInsets(int typeMask) {
        return CompatInsets.toCompat(c.getInsets(WindowInsetsTypes.a(typeMask)));
    }

    @Override
    public void o() {
    }
}
