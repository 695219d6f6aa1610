// Stand-in for kotlinx.coroutines.UndispatchedCoroutine: withContext with the same dispatcher but
// other context elements; the caller installs the thread context around the start.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UndispatchedCoroutine extends ScopeCoroutine {
    public UndispatchedCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void afterResume(Object state) {
        Object result = toResult(state);
        CoroutineContext callerContext = uCont.getContext();
        Object oldValue = ThreadContexts.updateThreadContext(callerContext, null);
        try {
            uCont.resumeWith(result);
        } finally {
            ThreadContexts.restoreThreadContext(callerContext, oldValue);
        }
    }
}
