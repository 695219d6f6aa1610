// Stand-in for androidx.appcompat.widget.TintInfo: the tint list and mode set on a view, each with
// a flag saying whether it was set.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintSpec {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
}
