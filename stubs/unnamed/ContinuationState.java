// Stand-in for kotlinx.coroutines.flow.FlowCollector: a collector. Java implementations name emit
// invoke(value, continuation) (they do not suspend); Kotlin ones override emit. Each default
// forwards to the other, so an implementation overrides one of them.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationState extends kotlinx.coroutines.flow.FlowCollector<Object> {

    default Object invoke(Object value, CoroutineContinuation continuation) {
        return emit(value, continuation);
    }

    @Override
    default Object emit(Object value, Continuation continuation) {
        return invoke(value, continuation instanceof CoroutineContinuation ? (CoroutineContinuation) continuation : null);
    }
}
