/*
 * A handler node attached to a JobController, whose atomic state holds either a single node or a
 * handler list. notifyParentCompleted detaches the node with compare-and-set loops. When the node
 * is the parent's sole state, it resets the parent to EmptyState. When the node sits inside the
 * list, it marks it removed there. The job field must be set before getJob, getParent, toString or
 * notifyParentCompleted run.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ChildJob extends UsageEventBase implements Releasable, ToggleableItem {
    public JobController job;

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void notifyParentCompleted() {
        JobController parent = getJob();
        while (true) {
            AtomicReferenceFieldUpdater parentStateUpdater = JobController.stateUpdater;
            Object cur = parentStateUpdater.get(parent);
            if (!(cur instanceof ChildJob)) {
                // The parent keeps its handlers in a list: unlink this node from it
                if (cur instanceof ToggleableItem && ((ToggleableItem) cur).getState() != null) {
                    while (true) {
                        AtomicReferenceFieldUpdater nextUpdater = UsageEventBase.stateUpdater;
                        Object curState = nextUpdater.get(this);
                        // The next pointer is already a RemovedMarker, so another thread has
                        // removed this node and nothing is left to do.
                        if (curState instanceof RemovedMarker) {
                            return;
                        }
                        // A node whose next pointer is itself is treated as not linked, so there
                        // is nothing to unlink.
                        if (curState == this) {
                            return;
                        }
                        curState.getClass();
                        UsageEventBase nextNode = (UsageEventBase) curState;
                        AtomicReferenceFieldUpdater markerUpdater = UsageEventBase.childUpdater;
                        RemovedMarker marker = (RemovedMarker) markerUpdater.get(nextNode);
                        // One RemovedMarker per successor is created lazily and stored on that
                        // node, so removals ahead of the same successor share it.
                        if (marker == null) {
                            marker = new RemovedMarker(nextNode);
                            markerUpdater.set(nextNode, marker);
                        }
                        do {
                            if (nextUpdater.compareAndSet(this, curState, marker)) {
                                nextNode.completeRemoval();
                                return;
                            }
                        } while (nextUpdater.get(this) == curState);
                    }
                }
                return;
            }
            // The parent holds a different single node, so this one is not attached and the loop
            // ends without changes.
            if (cur != this) {
                break;
            }
            // This node is the parent's only handler: reset the parent to the empty state
            EmptyState empty = EmptyState.INSTANCE;
            do {
                if (parentStateUpdater.compareAndSet(parent, cur, empty)) {
                    return;
                }
            } while (parentStateUpdater.get(parent) == cur);
        }
    }

    @Override
    public final HandlerList getState() {
        return null;
    }

    public abstract boolean isCancelled();

    public abstract void onCancelled(Throwable cause);

    public JobHandle getParent() {
        return getJob();
    }

    /**
     * If job was never assigned, throwUninitialized is called, and throw null follows in case it
     * returns.
     */
    public final JobController getJob() {
        JobController jobSupport = this.job;
        if (jobSupport != null) {
            return jobSupport;
        }
        BitmapUtils.throwUninitialized("job");
        throw null;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + MathUtils.identityHex(this) + "[job@" + MathUtils.identityHex(getJob()) + ']';
    }
}
