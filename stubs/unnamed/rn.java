// Stand-in for kotlinx.coroutines.flow.FlowCollector (obfuscated name): the real FlowCollector whose
// emit is named i here.
package unnamed;

import kotlin.coroutines.Continuation;

public interface rn extends kotlinx.coroutines.flow.FlowCollector<Object> {

    Object i(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return i(value, continuation);
    }

    /** A real kotlinx collector seen as an rn. */
    @SuppressWarnings("unchecked")
    static rn wrap(final kotlinx.coroutines.flow.FlowCollector collector) {
        if (collector == null || collector instanceof rn) {
            return (rn) collector;
        }
        return new rn() {
            @Override
            public Object i(Object value, Continuation continuation) {
                return collector.emit(value, continuation);
            }
        };
    }
}
