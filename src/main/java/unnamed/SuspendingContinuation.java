/*
 * Continuation used when resuming a collect on owner. invokeSuspend stores the resumed value, sets
 * the top bit of suspendFlags and calls owner.collect again with this object as its continuation.
 * The remaining fields are not touched here.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImplBase {
    public StateFlowImpl callbackOwner;
    public Object pendingResult;
    public DelegateState delegateState;
    public final StateFlowImpl owner;
    public ObjectFlowCollector stateIndex;
    public Object resumeValue;
    public int suspendFlags;
    public Job resultHolder;

    public SuspendingContinuation(StateFlowImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        this.owner.collect(null, this);
        // Whatever owner.collect returns is dropped; this method always reports suspension.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
