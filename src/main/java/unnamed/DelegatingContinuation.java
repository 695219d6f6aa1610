/*
 * Wraps another continuation so that results resume through the delegate while it reports a
 * context of its own. It also exposes the delegate as the caller frame when the delegate is one.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation implements Continuation, CallerFrame {
    public final Continuation delegate;
    public final CoroutineContext context;

    public DelegatingContinuation(Continuation continuation, CoroutineContext coroutineEnv) {
        this.delegate = continuation;
        this.context = coroutineEnv;
    }

    /**
     * Null when the delegate is not itself a CallerFrame; no deeper frame is searched.
     */
    @Override // unnamed.CallerFrame
    public final CallerFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    @Override // unnamed.Continuation
    public final CoroutineContext getContext() {
        return this.context;
    }

    /**
     * Results go straight to the delegate; the stored context plays no part in resuming.
     */
    @Override // unnamed.Continuation
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
