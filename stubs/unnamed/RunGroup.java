// Stand-in for androidx.constraintlayout.core.widgets.analyzer.WidgetGroup (the run groups
// AppUtils.addToRunGroup builds): widgets resolved together along one orientation.
package unnamed;

import java.util.ArrayList;

public class RunGroup extends Solver {
    public static int nextId;

    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    public int id = -1;
    public ArrayList measureResults;
    public int targetGroupId = -1;
    public int orientation;

    @Override
    public boolean add(ConstraintWidget widget) {
        if (this.widgets.contains(widget)) {
            return false;
        }
        this.widgets.add(widget);
        return true;
    }

    /** Moves this group's widgets into target, which they then belong to. */
    public void moveTo(int orientation, RunGroup target) {
        for (Object item : this.widgets) {
            ConstraintWidget widget = (ConstraintWidget) item;
            target.add(widget);
            if (orientation == 0) {
                widget.horizontalGroup = target.id;
            } else {
                widget.verticalGroup = target.id;
            }
        }
        this.targetGroupId = target.id;
    }
}
