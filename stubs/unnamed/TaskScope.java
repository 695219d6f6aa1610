// Stand-in for kotlinx.coroutines.CoroutineScope: the real scope interface; getContext() is
// getCoroutineContext().
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
    default CoroutineContext getContext() {
        return getCoroutineContext();
    }
}
