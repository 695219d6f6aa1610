// Stand-in for kotlinx.coroutines.flow.MutableStateFlow: a state holder; getCurrent() is the value,
// updateState(expect, update) is compareAndSet (a null expect means "whatever the value is").
package unnamed;

public interface StateHolder extends kotlinx.coroutines.flow.MutableStateFlow<Object> {

    // Declared raw so that it overrides both Flow.collect and SharedFlow.collect (same erasure).
    @Override
    @SuppressWarnings("rawtypes")
    Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation);

    default Object getCurrent() {
        return getValue();
    }

    /** compareAndSet(expect, update); with a null expect the value is simply replaced. */
    default boolean updateState(Object expect, Object update) {
        if (expect == null) {
            setValue(update);
            return true;
        }
        return compareAndSet(expect, update);
    }
}
