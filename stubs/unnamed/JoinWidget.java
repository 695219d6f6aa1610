// Stand-in for androidx.constraintlayout.core.widgets.Guideline as the direct resolution code sees
// it: orientation (0 horizontal line, 1 vertical line) and the anchor it is resolved through.
package unnamed;

public class JoinWidget extends LayoutWidget {
    public int orientation;
    public WidgetAnchor anchor;
}
