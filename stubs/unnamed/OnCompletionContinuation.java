// Stand-in for the continuation class of kotlinx.coroutines.flow's onCompletion operator (the
// ContinuationImpl of SafeFlowCollector.collect): e = result, f = label (its sign bit marks a resume),
// h and i = the spilled locals (i the collector), c = the context the collection runs in.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class OnCompletionContinuation extends ContinuationImplBase {
    public final SafeFlowCollector owner;
    public Object e;
    public int f;
    public Object h;
    public ObjectFlowCollector i;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public OnCompletionContinuation(SafeFlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final CoroutineContext getC() {
        return getContext();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.e = result;
        this.f |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
