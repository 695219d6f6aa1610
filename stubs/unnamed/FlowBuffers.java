// Stand-in for kotlinx.coroutines.flow.buffer as a state machine collects it:
//   buffer(flow, capacity) = flow.buffer(capacity) (capacity -1 is Channel.CONFLATED)
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowBuffers {
    /** The flow buffered with capacity, as an ExplicitFlow so callers collect it in the explicit form. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ExplicitFlow buffer(Flow flow, int capacity) {
        final Flow buffered = FlowKt.buffer(flow, capacity, BufferOverflow.SUSPEND);
        return new ExplicitFlow() {
            @Override
            public Object collect(ObjectFlowCollector collector, Continuation<Object> completion) {
                return buffered.collect(collector, completion);
            }
        };
    }
}
