package unnamed;

/**
 * Passes resumption to the delegate but reports its own context, so the delegate resumes under the
 * substituted context.
 */
public final class DelegatingContinuation implements Continuation, CallerFrame {
    public final Continuation delegate;
    public final Continuation2 context;

    public DelegatingContinuation(Continuation continuation, Continuation2 coroutineEnv) {
        this.delegate = continuation;
        this.context = coroutineEnv;
    }

    @Override // unnamed.CallerFrame
    public final CallerFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        // The delegate is exposed as the caller frame only if it is one; otherwise the frame chain
        // ends here.
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    @Override // unnamed.Continuation
    public final Continuation2 getContext() {
        return this.context;
    }

    @Override // unnamed.Continuation
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
