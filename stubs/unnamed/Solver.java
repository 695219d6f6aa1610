// Stand-in for the group a widget anchor collects its dependents into (WidgetAnchor.findDependents
// takes it): RunGroup is the one used.
package unnamed;

public abstract class Solver {
    public abstract boolean add(ConstraintWidget widget);
}
