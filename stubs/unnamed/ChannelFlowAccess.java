// Stand-in for kotlinx.coroutines.flow.internal.ChannelFlow as a flow answers it: its own context,
// buffer capacity and overflow option, and collectTo that sends its values to a producer.
// ChannelFlow is one (through Flow); its fields back the getters.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface ChannelFlowAccess {
    default CoroutineContext getContext() {
        return (CoroutineContext) (Object) ((ChannelFlow) this).context;
    }

    default int getCapacity() {
        return ((ChannelFlow) this).capacity;
    }

    default StartOption getOnBufferOverflow() {
        return ((ChannelFlow) this).onBufferOverflow;
    }

    /** Collects this flow's values into collector (for a channel flow, the producer). */
    default Object collectTo(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        throw new UnsupportedOperationException("collectTo is not supported by " + this);
    }
}
