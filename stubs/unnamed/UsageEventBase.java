// Stand-in for kotlinx.coroutines.internal.LockFreeLinkedListNode: a node of a doubly linked list.
// stateUpdater is the updater of next (a RemovedMarker once the node is removed), childUpdater the
// updater of the node's cached RemovedMarker, prevUpdater the updater of prev.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class UsageEventBase {
    public static final AtomicReferenceFieldUpdater<UsageEventBase, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(UsageEventBase.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater<UsageEventBase, Object> prevUpdater =
            AtomicReferenceFieldUpdater.newUpdater(UsageEventBase.class, Object.class, "_prev");
    public static final AtomicReferenceFieldUpdater<UsageEventBase, Object> childUpdater =
            AtomicReferenceFieldUpdater.newUpdater(UsageEventBase.class, Object.class, "_removedRef");

    private volatile Object _next = this;
    private volatile Object _prev = this;
    private volatile Object _removedRef;

    public final UsageEventBase getNextNode() {
        Object next = _next;
        return next instanceof RemovedMarker ? ((RemovedMarker) next).ref : (UsageEventBase) next;
    }

    /** Called on the node after a removed one: links the removed node's live predecessor to it. */
    public final void completeRemoval() {
        while (true) {
            UsageEventBase prev = (UsageEventBase) _prev;
            if (prev == this) {
                return;
            }
            Object prevNext = stateUpdater.get(prev);
            if (!(prevNext instanceof RemovedMarker)) {
                return;
            }
            UsageEventBase before = (UsageEventBase) prevUpdater.get(prev);
            stateUpdater.compareAndSet(before, prev, this);
            prevUpdater.compareAndSet(this, prev, before);
        }
    }
}
