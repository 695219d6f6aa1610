// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl as seen by callers that build a
// fresh frame: create(value, completion) is BaseContinuationImpl's own public create, which every
// Java suspend frame base here (BaseContinuation, SuspendLambdaBase, ContinuationImplBase,
// SuspendBlock) inherits.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CoroutineBody {
    Continuation<Unit> create(Object value, Continuation<?> completion);
}
