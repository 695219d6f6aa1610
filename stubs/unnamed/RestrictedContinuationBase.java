// Stand-in for kotlin.coroutines.jvm.internal.RestrictedContinuationImpl: a suspend frame with no
// context of its own (restricted suspension, e.g. sequence builders). It IS the real class; the
// the app's frames reach the completion through the completion field.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public abstract class RestrictedContinuationBase extends RestrictedContinuationImpl implements SuspendBlockBase {

    /** The caller's continuation (BaseContinuationImpl keeps its own copy private). */
    public final Continuation completion;

    public RestrictedContinuationBase(Continuation completion) {
        super(completion);
        this.completion = completion;
    }
}
