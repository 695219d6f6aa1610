// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: the superclass of the named
// continuation frames of suspend functions (each overrides invokeSuspend). It IS a real
// ContinuationImpl, so it can be passed as `this` to Kotlin suspend functions and is resumed,
// intercepted and released like a Kotlin frame.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationImplBase extends ContinuationImpl implements SuspendBlockBase {

    public ContinuationImplBase(Continuation<Object> completion) {
        super(completion);
    }
}
