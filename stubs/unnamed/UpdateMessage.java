// Stand-in for androidx.datastore.core.Message.Update: an updateData request (transform, the
// deferred to complete with the new data, the state seen by the caller, the caller's context).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class UpdateMessage extends ScopeTarget {
    public final Function2 transform;
    public final CoroutineContext callerContext;

    public UpdateMessage(Function2<?, ?, ?> transform, CompletableResult ack, StoreState lastState, CoroutineContext callerContext) {
        super(ack, lastState);
        this.transform = transform;
        this.callerContext = callerContext;
    }
}
