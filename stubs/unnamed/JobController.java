// Stand-in for kotlinx.coroutines.JobSupport (state word): the job a ChildJob handler node is
// attached to. stateUpdater is the updater of its state: EmptyState.INSTANCE (active, no
// handlers), one ChildJob, a HandlerList of them, or the final state.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class JobController implements JobHandle {
    public static final AtomicReferenceFieldUpdater<JobController, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobController.class, Object.class, "_state");

    private volatile Object _state = EmptyState.INSTANCE;

    public final Object getState() {
        return _state;
    }

    public final boolean isActive() {
        Object state = _state;
        return state instanceof ToggleableItem && ((ToggleableItem) state).isActive();
    }

    /** Attaches a handler node: the first one is the state itself, later ones go to a list. */
    public final void attach(ChildJob node) {
        node.job = this;
        while (true) {
            Object state = _state;
            if (state instanceof EmptyState) {
                if (stateUpdater.compareAndSet(this, state, node)) {
                    return;
                }
            } else if (state instanceof ChildJob) {
                HandlerList list = new HandlerList();
                list.addLast((ChildJob) state);
                if (stateUpdater.compareAndSet(this, state, list)) {
                    list.addLast(node);
                    return;
                }
            } else if (state instanceof HandlerList) {
                ((HandlerList) state).addLast(node);
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "JobController{" + _state + "}@" + MathUtils.identityHex(this);
    }
}
