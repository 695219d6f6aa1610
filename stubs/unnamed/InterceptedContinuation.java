// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation (reusable-continuation slot): STATE
// is the field updater of the slot holding the reusable cancellable continuation (null, the
// BitmapUtils.REUSABLE_CLAIMED marker, a continuation, or a postponed cancellation cause).
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class InterceptedContinuation {
    public static final AtomicReferenceFieldUpdater<InterceptedContinuation, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(InterceptedContinuation.class, Object.class, "_reusableCancellableContinuation");

    volatile Object _reusableCancellableContinuation;
}
