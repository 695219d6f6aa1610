// Stand-in for androidx.constraintlayout.core.widgets.Barrier: sits at the extreme edge of the
// widgets it refers to (type 0 left, 1 right, 2 top, 3 bottom), plus margin.
package unnamed;

public class BarrierWidget extends LayoutWidget implements Helper {
    public int barrierType;
    public boolean allowsGoneWidget = true;
    public int margin;
    public LayoutWidget[] widgets = new LayoutWidget[4];
    public int widgetCount;

    @Override
    public int getWidgetsCount() {
        return this.widgetCount;
    }

    @Override
    public ConstraintWidget[] getWidgets() {
        return this.widgets;
    }
}
