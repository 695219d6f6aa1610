// Stand-in for kotlin.coroutines.CoroutineContext.Key: the key of a context element.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ElementKey<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
