// Stand-in for androidx.constraintlayout.core.widgets.Helper: a widget that refers to others.
package unnamed;

public interface Helper {
    int getWidgetsCount();

    ConstraintWidget[] getWidgets();
}
