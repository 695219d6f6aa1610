// Stand-in for the producer block of kotlinx.coroutines.flow.internal.ChannelFlow (collectToFun): a
// suspend lambda run by the ProducerCoroutine that collects the flow into the producer, sending
// each value to its channel.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public class FlowTask extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final ChannelFlowAccess flow;
    public final int kind;
    public Object producer;
    public int label;

    public FlowTask(ChannelFlowAccess flow, Continuation completion, int kind) {
        super(2, completion);
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Continuation createFrame(Continuation completion, Object value) {
        FlowTask copy = new FlowTask(flow, completion, kind);
        copy.producer = value;
        return copy;
    }

    @Override
    public Object invoke(Object producer, Object completion) {
        return ((FlowTask) createFrame((Continuation) completion, producer)).invokeSuspendRaw(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspendRaw(Object result) {
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            label = 1;
            Object outcome = collect();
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

    /** Runs the collection this lambda stands for (here: the flow into the producer's channel). */
    protected Object collect() {
        return flow.collectTo(new SendingCollector(producer), this);
    }

    /** Emits by sending to the producer's channel. */
    public static final class SendingCollector implements ObjectFlowCollector {
        private final Object target;

        public SendingCollector(Object target) {
            this.target = target;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object emit(Object value, Continuation continuation) {
            if (target instanceof ProducerCoroutine) {
                return ((ProducerCoroutine) target).send(value, continuation);
            }
            return ((kotlinx.coroutines.channels.SendChannel<Object>) target).send(value, continuation);
        }
    }
}
