// Stand-in for kotlinx.coroutines.flow.Flow (obfuscated name): collect is named b here; the real
// kotlinx collect forwards to it.
package unnamed;

import kotlin.coroutines.Continuation;

public interface qn extends kotlinx.coroutines.flow.Flow<Object> {

    Object b(rn collector, Continuation<Object> completion);

    @Override
    @SuppressWarnings("unchecked")
    default Object collect(kotlinx.coroutines.flow.FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return b(rn.wrap(collector), (Continuation) continuation);
    }
}
