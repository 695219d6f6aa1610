// Stand-in for kotlinx.coroutines.CompletableDeferredImpl: a deferred completed from outside, on the
// real kotlinx JobSupport. makeCompleting takes the app's states (HandledFailure for a failure).
package unnamed;

import kotlin.coroutines.Continuation;

public class CompletableResult extends kotlinx.coroutines.JobSupport implements kotlinx.coroutines.CompletableDeferred<Object> {

    public CompletableResult(boolean active) {
        super(active);
    }

    /** Links this deferred to a parent job (null for none). */
    public final void initParent(kotlinx.coroutines.Job parent) {
        initParentJob(parent);
    }

    @Override
    public boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }

    public final boolean makeCompleting(Object state) {
        return makeCompleting$kotlinx_coroutines_core(JobSupport.toKotlinxState(state));
    }

    @Override
    public boolean complete(Object value) {
        return makeCompleting$kotlinx_coroutines_core(value);
    }

    @Override
    public boolean completeExceptionally(Throwable exception) {
        return makeCompleting$kotlinx_coroutines_core(new kotlinx.coroutines.CompletedExceptionally(exception, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object await(Continuation continuation) {
        return awaitInternal(continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public kotlinx.coroutines.selects.SelectClause1<Object> getOnAwait() {
        return (kotlinx.coroutines.selects.SelectClause1<Object>) getOnAwaitInternal();
    }

    @Override
    public Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }
}
