// Stand-in for kotlinx.coroutines.flow.FlowCollector as the app's collectors implement it: a
// FlowCollector of any value, the collector type ExplicitFlow's explicit collect takes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ObjectFlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {

    /** A real kotlinx collector seen as an ObjectFlowCollector. */
    @SuppressWarnings("unchecked")
    static ObjectFlowCollector wrap(final kotlinx.coroutines.flow.FlowCollector collector) {
        if (collector == null || collector instanceof ObjectFlowCollector) {
            return (ObjectFlowCollector) collector;
        }
        return new ObjectFlowCollector() {
            @Override
            public Object emit(Object value, Continuation continuation) {
                return collector.emit(value, continuation);
            }
        };
    }
}
