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

    public final boolean isRemoved() {
        return _next instanceof RemovedMarker;
    }

    public final UsageEventBase getNextNode() {
        Object next = _next;
        return next instanceof RemovedMarker ? ((RemovedMarker) next).ref : (UsageEventBase) next;
    }

    public final UsageEventBase getPrevNode() {
        return (UsageEventBase) _prev;
    }

    /** Adds node before this one (this being the list head, at the end of the list). */
    public final synchronized void addLast(UsageEventBase node) {
        UsageEventBase last = (UsageEventBase) _prev;
        while (last.isRemoved()) {
            last = (UsageEventBase) prevUpdater.get(last);
        }
        prevUpdater.set(node, last);
        stateUpdater.set(node, this);
        stateUpdater.set(last, node);
        prevUpdater.set(this, node);
    }

    /** Marks this node removed and unlinks it; false when it already was. */
    public final boolean remove() {
        while (true) {
            Object next = _next;
            if (next instanceof RemovedMarker) {
                return false;
            }
            if (next == this) {
                return false;
            }
            UsageEventBase nextNode = (UsageEventBase) next;
            RemovedMarker marker = (RemovedMarker) childUpdater.get(nextNode);
            if (marker == null) {
                marker = new RemovedMarker(nextNode);
                childUpdater.set(nextNode, marker);
            }
            if (stateUpdater.compareAndSet(this, next, marker)) {
                nextNode.completeRemoval();
                return true;
            }
        }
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
