// Stand-in for androidx.constraintlayout.core.widgets.ConstraintWidget as ChildMeasurer and the
// widget runs see it: the anchors under their *Anchor names and the two axis runs.
package unnamed;

public class LayoutWidget extends Widget {
    public final WidgetAnchor leftAnchor;
    public final WidgetAnchor topAnchor;
    public final WidgetAnchor rightAnchor;
    public final WidgetAnchor bottomAnchor;
    public LayoutRun horizontalRun;
    public LayoutRun verticalRun;

    public LayoutWidget() {
        this.leftAnchor = this.left;
        this.topAnchor = this.top;
        this.rightAnchor = this.right;
        this.bottomAnchor = this.bottom;
        this.horizontalRun = new LayoutRun(this);
        this.horizontalRun.orientation = 0;
        this.verticalRun = new LayoutRun(this);
        this.verticalRun.orientation = 1;
    }
}
