// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine: withContext in the caller's own context.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ScopeCoroutine extends ScopedCoroutine {
    public ScopeCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
    }
}
