// Stand-in for kotlinx.coroutines.JobSupport (state word): the job a ChildJob handler node is
// attached to. stateUpdater is the updater of its state: EmptyState.INSTANCE (active, no
// handlers), one ChildJob, a HandlerList of them, or the final state.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class JobController implements JobHandle {
    public static final AtomicReferenceFieldUpdater<JobController, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobController.class, Object.class, "_state");

    private volatile Object _state = EmptyState.INSTANCE;

    @Override
    public String toString() {
        return "JobController{" + _state + "}@" + MathUtils.identityHex(this);
    }
}
