// Stand-in for the flow of kotlinx.coroutines.flow's onCompletion: collects upstream, then runs
// action (RetryCollectorContinuation, as LauncherTask builds it) with the failure or
// null; SafeFlowCollector does it.
package unnamed;

import kotlin.coroutines.Continuation;

public final class OnCompletionFlow implements ExplicitFlow {
    public final Object upstream;
    public final Object action;

    public OnCompletionFlow(Object upstream, Object action) {
        this.upstream = upstream;
        this.action = action;
    }

    @Override
    public Object collect(ObjectFlowCollector collector, Continuation<Object> completion) {
        return new SafeFlowCollector(new UpstreamFlow(upstream), (RetryCollectorContinuation) action).collect(collector, completion);
    }
}
