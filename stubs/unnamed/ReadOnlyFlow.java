// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow / receiveAsFlow: a read-only view of a state
// flow (kind 1) or of a channel's elements (kind 0). state and current are the source.
package unnamed;

import kotlin.coroutines.Continuation;

public final class ReadOnlyFlow implements kotlinx.coroutines.flow.Flow<Object> {
    public final Object state;
    public final Object current;
    public final int kind;

    public ReadOnlyFlow(Object source, int kind) {
        this.state = source;
        this.current = source;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        kotlinx.coroutines.flow.Flow source;
        if (state instanceof kotlinx.coroutines.channels.ReceiveChannel) {
            source = kotlinx.coroutines.flow.FlowKt.receiveAsFlow((kotlinx.coroutines.channels.ReceiveChannel) state);
        } else {
            source = (kotlinx.coroutines.flow.Flow) state;
        }
        return source.collect(collector, continuation);
    }

    @Override
    public String toString() {
        return "ReadOnlyFlow(" + state + ")";
    }
}
