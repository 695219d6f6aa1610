// Stand-in for the upstream Flow of SafeFlowCollector (kotlinx.coroutines.flow), collected in the
// explicit form: the target flow is collected as is.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UpstreamFlow implements ExplicitFlow {
    public final Object target;

    public UpstreamFlow(Object target) {
        this.target = target;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object collect(ObjectFlowCollector collector, Continuation<Object> completion) {
        return ((Flow) this.target).collect(collector, completion);
    }
}
