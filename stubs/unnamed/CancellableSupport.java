// Stand-in for kotlinx.coroutines.CancellableContinuationKt.getOrCreateCancellableContinuation:
// a cancellable continuation for an intercepted delegate (reused when the delegate holds one).
package unnamed;

import kotlin.coroutines.Continuation;

public final class CancellableSupport {
    public static CancellableContinuationImpl getOrCreateCancellable(Continuation delegate) {
        return AppUtils.getOrCreateCancellable(delegate);
    }
}
