package unnamed;

/**
 * Only carries the context given at construction. getCoroutineContext returns that same object.
 */
public final class CoroutineScopeImpl implements CoroutineScope2 {
    public final Continuation2 coroutineContext;

    public CoroutineScopeImpl(Continuation2 context) {
        this.coroutineContext = context;
    }

    @Override
    public final Continuation2 getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
