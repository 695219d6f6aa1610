// Stand-in for androidx.datastore.core.DataStore<T>: data is a Flow of the stored value (the
// current value first, then each change); updateData applies a suspend transform atomically
// (Java form: updateData(transform, continuation), returning the new value or
// COROUTINE_SUSPENDED).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface PreferenceSource {
    Flow<Object> getData();

    Object updateData(Function2<?, ?, ?> transform, Continuation<?> completion);
}
