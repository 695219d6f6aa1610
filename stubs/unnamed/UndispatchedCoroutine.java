// Stand-in for kotlinx.coroutines.UndispatchedCoroutine: withContext with the same dispatcher but
// other context elements; the caller installs the thread context around the start.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UndispatchedCoroutine extends ScopeCoroutine {
    /** The (context, old value) to restore when this coroutine resumes its caller. */
    private final ThreadLocal<Object[]> threadStateToRecover = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public UndispatchedCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
    }

    /** Remembers the thread context a nested undispatched resume must restore at completion. */
    public void saveThreadContext(CoroutineContext context, Object oldValue) {
        threadLocalIsSet = true;
        threadStateToRecover.set(new Object[] {context, oldValue});
    }

    /** False when this coroutine already restored the context itself (the caller must not). */
    public boolean clearThreadContext() {
        boolean consumed = threadLocalIsSet && threadStateToRecover.get() == null;
        threadStateToRecover.remove();
        return !consumed;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void afterResume(Object state) {
        if (threadLocalIsSet) {
            Object[] saved = threadStateToRecover.get();
            if (saved != null) {
                ThreadContexts.restoreThreadContext((CoroutineContext) saved[0], saved[1]);
            }
            threadStateToRecover.remove();
        }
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
