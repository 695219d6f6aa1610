// Stand-in for a kotlinx.coroutines.flow.FlowCollector lambda (collect { ... }): hands every
// emitted value to holder (a FlowCollector, a suspend (value) -> Unit lambda, or a plain
// (value) -> Unit function); latest keeps the last value.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JobHolderCollector implements ObjectFlowCollector {
    public final int kind;
    public final Object holder;
    public volatile Object latest;

    public JobHolderCollector(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object emit(Object value, Continuation continuation) {
        latest = value;
        if (holder instanceof kotlinx.coroutines.flow.FlowCollector) {
            return ((kotlinx.coroutines.flow.FlowCollector) holder).emit(value, continuation);
        }
        if (holder instanceof Function2) {
            return ((Function2) holder).invoke(value, continuation);
        }
        if (holder instanceof Function1) {
            ((Function1) holder).invoke(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
