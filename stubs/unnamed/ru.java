// Stand-in for merged static functions (obfuscated name):
//   g(a, b)            = kotlin.jvm.internal.Intrinsics.areEqual
//   S(name)            = Intrinsics.throwUninitializedPropertyAccessException (lateinit read)
//   B(scope, context)  = kotlinx.coroutines.newCoroutineContext
//   h(flow, capacity)  = kotlinx.coroutines.flow.buffer (capacity -1 is Channel.CONFLATED)
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ru {
    public static boolean g(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void S(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static CoroutineContext B(CoroutineScope scope, CoroutineContext context) {
        return CoroutineContextKt.newCoroutineContext(scope, context);
    }

    /** The flow buffered with capacity, as an ExplicitFlow so callers collect it through b. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ExplicitFlow h(Flow flow, int capacity) {
        final Flow buffered = FlowKt.buffer(flow, capacity, BufferOverflow.SUSPEND);
        return new ExplicitFlow() {
            @Override
            public Object b(ObjectFlowCollector collector, Continuation<Object> completion) {
                return buffered.collect(collector, completion);
            }
        };
    }
}
