// Stand-in for kotlinx.coroutines.DispatchedCoroutine: withContext onto another dispatcher. DECISION
// (0 undecided, 1 suspended, 2 resumed) settles the race between the caller suspending
// (AppUtils.runWithContext) and the block completing.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DispatchedCoroutine extends ScopeCoroutine {
    public static final AtomicIntegerFieldUpdater<DispatchedCoroutine> DECISION =
            AtomicIntegerFieldUpdater.newUpdater(DispatchedCoroutine.class, "_decision");

    private volatile int _decision;

    public DispatchedCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
    }

    private boolean tryResume() {
        while (true) {
            int decision = _decision;
            if (decision == 0) {
                if (DECISION.compareAndSet(this, 0, 2)) {
                    return true;
                }
            } else if (decision == 1) {
                return false;
            } else {
                throw new IllegalStateException("resumed twice");
            }
        }
    }

    @Override
    protected void afterCompletion(Object state) {
        afterResume(state);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void afterResume(Object state) {
        // Completed before the caller suspended: the caller reads the state itself.
        if (tryResume()) {
            return;
        }
        IntrinsicsKt.intercepted(uCont).resumeWith(toResult(state));
    }
}
