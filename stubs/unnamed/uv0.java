// Stand-in for androidx.core.view.WindowInsetsCompat.Impl30 (obfuscated uv0): insets per type read
// straight from the platform (WindowInsets.getInsets with the platform type mask, yv0.a); c is
// the platform insets; no root-view bounds to copy.
package unnamed;

import android.view.WindowInsets;

public class uv0 extends WindowInsetsApi28 {
    public final WindowInsets c;

    public uv0(zv0 host, WindowInsets insets) {
        super(host, insets);
        this.c = insets;
    }

    @Override
    public Insets2 getInsets(int typeMask) {
        return Insets2.toCompat(c.getInsets(yv0.a(typeMask)));
    }

    @Override
    public void o() {
    }
}
