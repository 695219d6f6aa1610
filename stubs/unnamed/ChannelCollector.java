// Stand-in for the collect lambda of kotlinx.coroutines.flow.internal.ChannelFlow
// (collectWithContextUndispatched): a suspend lambda that collects the channel flow's values into
// the collector it is invoked with (FlowTask's frame, another collection).
package unnamed;

import kotlin.coroutines.Continuation;

public final class ChannelCollector extends FlowTask {
    public final ChannelFlow owner;
    public Object collector;

    public ChannelCollector(ChannelFlow owner, Continuation completion, int kind) {
        super(null, completion, kind);
        this.owner = owner;
    }

    @Override
    public Continuation createFrame(Continuation completion, Object value) {
        ChannelCollector copy = new ChannelCollector(owner, completion, kind);
        copy.collector = value;
        return copy;
    }

    @Override
    protected Object collect() {
        return ((ChannelFlowAccess) owner).collectTo((kotlinx.coroutines.flow.FlowCollector) collector, this);
    }
}
