// Stand-in for androidx.constraintlayout.core.widgets.Barrier: sits at the extreme edge of the
// widgets it refers to (type 0 left, 1 right, 2 top, 3 bottom), plus margin; its run is a
// BarrierAnchor.
package unnamed;

import java.util.Arrays;

public class BarrierWidget extends LayoutWidget implements Helper {
    public int barrierType;
    public boolean allowsGoneWidget = true;
    public int margin;
    public LayoutWidget[] widgets = new LayoutWidget[4];
    public int widgetCount;
    public final BarrierAnchor run;

    public BarrierWidget() {
        this.run = new BarrierAnchor(this);
    }

    public void add(LayoutWidget widget) {
        if (widget == this || widget == null) {
            return;
        }
        if (this.widgetCount + 1 > this.widgets.length) {
            this.widgets = Arrays.copyOf(this.widgets, this.widgets.length * 2);
        }
        this.widgets[this.widgetCount++] = widget;
    }

    public void removeAllIds() {
        this.widgetCount = 0;
        Arrays.fill(this.widgets, null);
    }

    @Override
    public int getWidgetsCount() {
        return this.widgetCount;
    }

    @Override
    public ConstraintWidget[] getWidgets() {
        return this.widgets;
    }
}
