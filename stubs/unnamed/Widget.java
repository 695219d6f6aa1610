// Stand-in for androidx.constraintlayout.core.widgets.ConstraintWidget as the owner of its anchors
// (WidgetAnchor.owner): every concrete widget is one.
package unnamed;

public abstract class Widget extends ConstraintWidget {
}
