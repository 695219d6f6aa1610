// Stand-in for the collect lambda of kotlinx.coroutines.flow.internal.ChannelFlow
// (collectWithContextUndispatched): a suspend lambda that collects the channel flow's values into
// the collector it is invoked with.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChannelCollector extends vj0 implements lq {
    public final ChannelFlow owner;
    public final int kind;
    public Object collector;
    public int label;

    public ChannelCollector(ChannelFlow owner, Continuation completion, int kind) {
        super(2, completion);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Continuation l(Continuation completion, Object value) {
        ChannelCollector copy = new ChannelCollector(owner, completion, kind);
        copy.collector = value;
        return copy;
    }

    @Override
    public Object f(Object collector, Object completion) {
        return ((ChannelCollector) l((Continuation) completion, collector)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object n(Object result) {
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            label = 1;
            Object outcome = ((ya) owner).collectTo((kotlinx.coroutines.flow.FlowCollector) collector, this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
            return kotlin.Unit.INSTANCE;
        }
        if (label == 1) {
            kotlin.ResultKt.throwOnFailure(result);
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
}
