// Stand-in for kotlinx.coroutines.flow onCompletion (obfuscated name): collects upstream, then runs
// action (a suspend FlowCollector.(Throwable?) -> Unit) with the failure or null.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class wn implements qn {
    public final Object upstream;
    public final Object action;

    public wn(Object upstream, Object action) {
        this.upstream = upstream;
        this.action = action;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object b(rn collector, Continuation<Object> completion) {
        kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.onCompletion(
                (kotlinx.coroutines.flow.Flow) upstream, (Function3) action);
        return flow.collect(collector, completion);
    }
}
