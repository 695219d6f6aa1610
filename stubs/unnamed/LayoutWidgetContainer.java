// Stand-in for androidx.constraintlayout.core.widgets.ConstraintWidgetContainer as ChildMeasurer
// casts a widget's parent to it.
package unnamed;

public class LayoutWidgetContainer extends GuideWidget {
}
