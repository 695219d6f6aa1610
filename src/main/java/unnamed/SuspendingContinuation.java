package unnamed;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImplBase {
    public zi0 callbackOwner;
    public Object pendingResult;
    public DelegateState delegateState;
    public final zi0 owner;
    public rn stateIndex;
    public Object resumeValue;
    public int suspendFlags;
    public Job resultHolder;

    public SuspendingContinuation(zi0 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.resumeValue = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        this.owner.b(null, this);
        // Whatever owner.b returns is dropped; this method always reports suspension.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
