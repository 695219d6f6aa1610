// Stand-in for androidx.constraintlayout.core.widgets.analyzer.DependencyNode: a position of a
// widget run. It resolves when its targets are resolved (to the first target plus margin, or it
// hands over to its run when delegateToRun), then tells its dependents.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ResolutionNode implements ResolutionDependency {
    public final LayoutRun run;
    public int type;
    public int value;
    public int margin;
    public boolean resolved;
    public boolean delegateToRun;
    public final List dependents = new ArrayList();
    public final ArrayList targets = new ArrayList();

    public ResolutionNode(LayoutRun run) {
        this.run = run;
    }

    public final void resolve(int value) {
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (Object dependent : new ArrayList(this.dependents)) {
            ((ResolutionDependency) dependent).onDependencyUpdated(this);
        }
    }

    @Override
    public final void onDependencyUpdated(ResolutionDependency dependency) {
        for (Object target : this.targets) {
            if (!((ResolutionNode) target).resolved) {
                return;
            }
        }
        if (this.delegateToRun) {
            this.run.onDependencyUpdated(this);
            return;
        }
        if (!this.resolved && !this.targets.isEmpty()) {
            resolve(((ResolutionNode) this.targets.get(0)).value + this.margin);
        }
    }

    public final void clearState() {
        this.targets.clear();
        this.dependents.clear();
        this.resolved = false;
        this.value = 0;
        this.delegateToRun = false;
    }

    @Override
    public String toString() {
        return this.run.widget.debugName + ":" + this.type + "(" + (this.resolved ? this.value : "unresolved") + ")";
    }
}
