// Stand-in for kotlin.coroutines.CoroutineContext: the context a SlotArray keeps thread state for.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface sf extends CoroutineContext {
}
