/*
 * Flow over an ObservableState of SizedValue entries. collect hands off to the state's own
 * collection through a SaveHelper whose variant follows mode. updateState swaps in a new value
 * with compare-and-set, keeping larger or finished values already present.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ValueHolder implements Flow {
    public final int mode;
    public final ObservableState state;

    public ValueHolder(ObservableState state, int i) {
        this.mode = i;
        this.state = state;
    }

    public ValueHolder() {
        this.mode = 0;
        // Starts at EmptyState.INSTANCE, which updateState lets a new value replace.
        this.state = BitmapUtils.createState(EmptyState.INSTANCE);
    }

    public SizedValue getState() {
        return (SizedValue) this.state.get();
    }

    @Override // unnamed.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 1:
                this.state.collect(new SaveHelper(flowCollector, 1), continuation);
                // The suspension marker is returned regardless of what state.collect produced.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.state.collect(new SaveHelper(flowCollector, 2), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }

    public void updateState(SizedValue sizedValue) {
        sizedValue.getClass();
        ObservableState observableState;
        Object value;
        SizedValue current;
        do {
            observableState = this.state;
            value = observableState.get();
            current = (SizedValue) value;
            // Empty values are replaced outright. A CallInfo is replaced only by a strictly larger
            // size: size 5 replaces 3, but 3 does not. Completed is kept, and any other type
            // fails.
            if (!(current instanceof EmptyValue) && !BitmapUtils.sameAs(current, EmptyState.INSTANCE)) {
                if (!(current instanceof CallInfo)) {
                    if (current instanceof Completed) {
                        // continue jumps to the loop test, which sets the same value back, so the
                        // update ends with no change unless another thread intervened.
                        continue;
                    }
                    Checks.fail();
                    return;
                }
                if (sizedValue.size <= current.size) {
                    continue;
                }
            }
            current = sizedValue;
        } while (!observableState.compareAndSet(value, current));
    }
}
