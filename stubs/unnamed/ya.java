// Stand-in for kotlinx.coroutines.flow.internal.ChannelFlow (obfuscated name): a flow with its own
// context (b), buffer capacity (c) and overflow option (d), and collectTo that sends its values to
// a producer. The first-commit ChannelFlow is one (through Flow); its fields back the getters.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface ya {
    default CoroutineContext getB() {
        return (CoroutineContext) (Object) ((ChannelFlow) this).context;
    }

    default int getC() {
        return ((ChannelFlow) this).capacity;
    }

    default StartOption getD() {
        return ((ChannelFlow) this).onBufferOverflow;
    }

    /** Collects this flow's values into collector (for a channel flow, the producer). */
    default Object collectTo(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        throw new UnsupportedOperationException("collectTo is not supported by " + this);
    }
}
