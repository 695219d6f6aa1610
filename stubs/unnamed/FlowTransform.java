// Stand-in for a kotlinx.coroutines.flow operator (kind 18: catch): collects upstream; a failure of
// upstream goes to handler (a suspend FlowCollector.(Throwable) -> Unit), which may emit instead.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class FlowTransform implements ExplicitFlow {
    public final int kind;
    public final Object upstream;
    public final Object handler;

    public FlowTransform(int kind, Object upstream, Object handler) {
        this.kind = kind;
        this.upstream = upstream;
        this.handler = handler;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object collect(ObjectFlowCollector collector, Continuation<Object> completion) {
        kotlinx.coroutines.flow.Flow flow = (kotlinx.coroutines.flow.Flow) upstream;
        if (kind == 18) {
            flow = catchOperator(flow, (Function3) handler);
        }
        return flow.collect(collector, completion);
    }

    /** FlowKt.catch (a Java keyword, so looked up by name). */
    private static kotlinx.coroutines.flow.Flow catchOperator(kotlinx.coroutines.flow.Flow flow, Function3 handler) {
        try {
            java.lang.reflect.Method method = kotlinx.coroutines.flow.FlowKt.class.getMethod(
                    "catch", kotlinx.coroutines.flow.Flow.class, Function3.class);
            return (kotlinx.coroutines.flow.Flow) method.invoke(null, flow, handler);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
