// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation: a continuation intercepted by a
// dispatcher (resumeWith dispatches when needed) with the reusable cancellable continuation slot
// (REUSABLE_UPDATER), continuation and countOrElement (thread context) as AppUtils reads them.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Resumes the wrapped continuation through its dispatcher, with the thread-context elements set
 * around the resume, and hands a claimed reusable cancellable continuation back. When no dispatch
 * is needed, this stub resumes directly on the caller's stack, unlike kotlinx, which runs such an
 * undispatched resume through a thread-local event loop.
 */
public final class DispatchedContinuation extends InterceptedContinuation implements Continuation<Object> {
    public static final AtomicReferenceFieldUpdater<InterceptedContinuation, Object> REUSABLE_UPDATER = STATE;

    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final Continuation<Object> continuation;
    public final Object countOrElement;

    @SuppressWarnings("unchecked")
    public DispatchedContinuation(kotlinx.coroutines.CoroutineDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.countOrElement = kotlinx.coroutines.internal.ThreadContextKt.threadContextElements(continuation.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(final Object result) {
        final CoroutineContext context = getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, new Runnable() {
                @Override
                public void run() {
                    resumeInContext(result);
                }
            });
        } else {
            resumeInContext(result);
        }
    }

    private void resumeInContext(Object result) {
        CoroutineContext context = getContext();
        Object oldValue = ThreadContexts.updateThreadContext(context, countOrElement);
        try {
            continuation.resumeWith(result);
        } finally {
            ThreadContexts.restoreThreadContext(context, oldValue);
        }
    }

    /** Puts the claimed continuation back; returns a postponed cancellation cause, if any. */
    public Throwable tryReleaseClaimedContinuation(CancellableContinuationImpl continuation) {
        while (true) {
            Object state = _reusableCancellableContinuation;
            if (state == BitmapUtils.REUSABLE_CLAIMED) {
                if (REUSABLE_UPDATER.compareAndSet(this, BitmapUtils.REUSABLE_CLAIMED, continuation)) {
                    return null;
                }
            } else if (state instanceof Throwable) {
                if (!REUSABLE_UPDATER.compareAndSet(this, state, null)) {
                    throw new IllegalArgumentException("a resumed continuation is resumed again");
                }
                return (Throwable) state;
            } else {
                throw new IllegalStateException("unexpected continuation state " + state);
            }
        }
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + continuation + "]";
    }
}
