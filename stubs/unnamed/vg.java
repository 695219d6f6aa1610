// Stand-in for the onCompletion block of androidx.datastore.core.DataStoreImpl's data flow
// (decrementCollector): a collector of the store's data stopped.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class vg extends vj0 implements mq {
    public final mh store;

    public vg(mh store, Continuation<Object> completion) {
        super(3, completion);
        this.store = store;
    }

    @Override
    public Object c(Object collector, Object cause, Object completion) {
        return new vg(store, (Continuation<Object>) completion).n(Unit.INSTANCE);
    }

    @Override
    public Object n(Object result) {
        ResultKt.throwOnFailure(result);
        store.collectors.decrementAndGet();
        return Unit.INSTANCE;
    }
}
