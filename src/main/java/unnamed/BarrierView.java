/*
 * Holds a barrier's type locally and reads or writes its margin and gone-widget flag through
 * params, so params must be assigned before those accessors run.
 */
package unnamed;

import android.content.Context;

public final class BarrierView extends HelperView {
    public int type;
    public int secondaryType;
    public BarrierWidget params;

    public boolean getAllowsGoneWidget() {
        return params.allowsGoneWidget;
    }

    public int getMargin() {
        return params.margin;
    }

    public int getType() {
        return type;
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        params.allowsGoneWidget = allowsGoneWidget;
    }

    public void setDpMargin(int dp) {
        // Converts dp to pixels and rounds half up, so 8 dp at density 2.625 gives 21.5, which
        // truncates to 21.
        int px = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        params.margin = px;
    }

    public void setMargin(int margin) {
        params.margin = margin;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BarrierView(Context context) {
        super(context);
    }
}
