// Stand-in for kotlinx.coroutines.CancellableContinuationImpl under the name some callers use: a
// CancellableContinuationImpl; STATE and DECISION are its field updaters.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;

public class CancellableContinuation extends CancellableContinuationImpl {
    public static final AtomicReferenceFieldUpdater<CancellableContinuationImpl, Object> STATE = CancellableContinuationImpl.STATE;
    public static final AtomicIntegerFieldUpdater<CancellableContinuationImpl> DECISION = CancellableContinuationImpl.DECISION;

    public CancellableContinuation(int resumeMode, Continuation delegate) {
        super(resumeMode, delegate);
    }
}
