// Stand-in for two library pieces that share this name, both holding one value:
//  - kind 21: the map step at the end of androidx.datastore.core.DataStoreImpl's data flow: value
//    is the upstream flow of states; a Data state gives its value, a ReadException
//    throws its exception, any other state is a DataStore bug;
//  - the message counter of androidx.datastore.core.SimpleActor (value is an AtomicInteger).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SingleTask implements Flow<Object> {
    public final int kind;
    public final Object value;

    public SingleTask(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object collect(final FlowCollector collector, Continuation continuation) {
        return ((Flow) this.value).collect(new FlowCollector() {
            @Override
            public Object emit(Object state, Continuation emitContinuation) {
                if (state instanceof ReadException) {
                    throw sneakyThrow(((ReadException) state).readException);
                }
                if (state instanceof Data) {
                    return collector.emit(((Data) state).value, emitContinuation);
                }
                throw new IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
            }
        }, continuation);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
