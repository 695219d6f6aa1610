// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine (completion side): a scoped coroutine
// over the real kotlinx AbstractCoroutine that resumes its caller uCont when it completes.
// makeCompleting/makeCompletingOnce/afterUndispatchedCompletion bridge to the real JobSupport
// and use the app's state classes (HandledFailure, AppUtils.COMPLETING_WAITING_CHILDREN).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class ScopeJob extends JobSupport {
    public final Continuation uCont;

    @SuppressWarnings("unchecked")
    public ScopeJob(Continuation uCont, CoroutineContext context) {
        super(context, true, true);
        this.uCont = uCont;
    }

    @Override
    protected final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void afterCompletion(Object state) {
        // Resumed from another thread or frame: go through the caller's dispatcher.
        IntrinsicsKt.intercepted(uCont).resumeWith(toResult(state));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void afterResume(Object state) {
        uCont.resumeWith(toResult(state));
    }

    /** Called after the block completed without suspending. */
    public void afterUndispatchedCompletion() {
    }

    public final boolean makeCompleting(Object proposedUpdate) {
        return makeCompleting$kotlinx_coroutines_core(toKotlinxState(proposedUpdate));
    }

    /** Returns the final state, AppUtils.COMPLETING_WAITING_CHILDREN, or a HandledFailure. */
    public final Object makeCompletingOnce(Object proposedUpdate) {
        return translateState(makeCompletingOnce$kotlinx_coroutines_core(toKotlinxState(proposedUpdate)));
    }
}
