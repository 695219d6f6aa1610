// Stand-in for kotlinx.coroutines.CancellableContinuationImpl: the app's name for the working copy
// in ia; STATE and DECISION are the same field updaters.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;

public class CancellableContinuation extends ia {
    public static final AtomicReferenceFieldUpdater<ia, Object> STATE = ia.STATE;
    public static final AtomicIntegerFieldUpdater<ia> DECISION = ia.DECISION;

    public CancellableContinuation(int resumeMode, Continuation delegate) {
        super(resumeMode, delegate);
    }
}
