// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (MutableStateFlow): a mutable state flow backed
// by the real kotlinx MutableStateFlow.
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

public class StateFlowImpl implements ObservableState, MutableState, ObjectFlowCollector, CollectableFlow {
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> flow;

    public StateFlowImpl(Object initialValue) {
        this.flow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initialValue);
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public void setValue(Object value) {
        flow.setValue(value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object transform(ContinuationState state, Continuation continuation) {
        return flow.collect(state, continuation);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        flow.setValue(value);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public boolean tryEmit(Object value) {
        flow.setValue(value);
        return true;
    }

    @Override
    public kotlinx.coroutines.flow.StateFlow<Integer> getSubscriptionCount() {
        return flow.getSubscriptionCount();
    }

    @Override
    public List<Object> getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public void resetReplayCache() {
        flow.resetReplayCache();
    }

    @Override
    public String toString() {
        return "StateFlow(" + flow.getValue() + ")";
    }
}
