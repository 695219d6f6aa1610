/*
 * Adapts a SuspendBlock to FlowCollector by running the block for each emitted value.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendWrapper implements FlowCollector {
    public final SuspendBlock delegate;

    public SuspendWrapper(SuspendBlock suspendBlock) {
        this.delegate = suspendBlock;
    }

    @Override // unnamed.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.invoke(continuation, value);
        // Passing the suspension marker through lets the caller suspend; any other block result is
        // discarded and Unit is returned instead.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
