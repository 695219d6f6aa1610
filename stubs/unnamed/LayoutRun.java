// Stand-in for androidx.constraintlayout.core.widgets.analyzer.WidgetRun: one axis of a widget in
// the dependency graph, from startNode to endNode. This base run puts the end a dimension after a
// resolved start and commits the start as the widget's position (BarrierAnchor overrides it).
package unnamed;

public class LayoutRun implements ResolutionDependency {
    public final LayoutWidget widget;
    // 0 horizontal, 1 vertical.
    public int orientation;
    public RunGroup group;
    public final ResolutionNode startNode = new ResolutionNode(this);
    public final ResolutionNode endNode = new ResolutionNode(this);

    public LayoutRun(LayoutWidget widget) {
        this.widget = widget;
    }

    public boolean canWrap() {
        return true;
    }

    /** Links the start node to whatever this axis's start anchor targets (set up by the caller). */
    public void setup() {
        this.startNode.dependents.add(this);
    }

    /** Writes the resolved start to the widget. */
    public void commit() {
        if (!this.startNode.resolved) {
            return;
        }
        if (this.orientation == 0) {
            this.widget.X = this.startNode.value;
        } else {
            this.widget.Y = this.startNode.value;
        }
    }

    public void reset() {
        this.group = null;
        this.startNode.clearState();
        this.endNode.clearState();
    }

    @Override
    public void onDependencyUpdated(ResolutionDependency dependency) {
        if (this.startNode.resolved && !this.endNode.resolved) {
            int size = this.orientation == 0 ? this.widget.getWidth() : this.widget.getHeight();
            this.endNode.resolve(this.startNode.value + size);
        }
    }
}
