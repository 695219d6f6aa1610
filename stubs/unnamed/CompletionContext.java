// Stand-in for kotlin.coroutines.CoroutineContext: the context a JobHolder frame
// (NullCheckedTransform) runs in.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CompletionContext extends CoroutineContext {
}
