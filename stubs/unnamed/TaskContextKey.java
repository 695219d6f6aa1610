// Stand-in for kotlin.coroutines.CoroutineContext.Key: the key of a TaskContextElement.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface TaskContextKey<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
