// Stand-in for androidx.appcompat.widget.TooltipCompat on API 26+: the platform tooltip.
package unnamed;

import android.view.View;

public final class TooltipCompatApi26 {
    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
