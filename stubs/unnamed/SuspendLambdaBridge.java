// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as a public Java class: the real
// SuspendLambda is Kotlin-internal, so the Kotlin stand-in SuspendLambdaBase (which must be Kotlin
// to implement invokeSuspend(Result)) extends it through this class; failureOf gives it the raw
// failure value.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBridge extends SuspendLambda {
    public SuspendLambdaBridge(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** The raw failed resume value (Result.failure(exception)), as Java frames receive it. */
    protected static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
