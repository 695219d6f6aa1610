// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine: the coroutine of coroutineScope /
// withContext / withTimeout (see ScopeJob for the completion side).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ScopedCoroutine extends ScopeJob {
    /** The coroutine's full context. */
    public final CoroutineContext context;

    public ScopedCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
        this.context = getContext();
    }

    /** Name used by toString. */
    public String describe() {
        return getClass().getSimpleName();
    }

    @Override
    public String nameString$kotlinx_coroutines_core() {
        return describe();
    }

    /** Cancels this coroutine with the given cause. */
    public final boolean cancelWith(Throwable cause) {
        return cancelCoroutine(cause);
    }
}
