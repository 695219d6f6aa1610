// Stand-in for kotlinx.coroutines.flow onCompletion (obfuscated name): collects upstream, then runs
// action (RetryCollectorContinuation, named vg where LauncherTask builds it) with the failure or
// null; the first commit's SafeFlowCollector does it.
package unnamed;

import kotlin.coroutines.Continuation;

public final class wn implements ExplicitFlow {
    public final Object upstream;
    public final Object action;

    public wn(Object upstream, Object action) {
        this.upstream = upstream;
        this.action = action;
    }

    @Override
    public Object b(ObjectFlowCollector collector, Continuation<Object> completion) {
        return new SafeFlowCollector(new re(0, upstream), (RetryCollectorContinuation) action).b(collector, completion);
    }
}
