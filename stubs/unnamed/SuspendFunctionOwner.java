// The owner of ContinuationDelegate's suspend function: b(argument, frame) re-enters it. That
// frame's body is the suspend block held in function (a Function2 of the argument and the
// continuation).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendFunctionOwner {
    public final Object function;

    public SuspendFunctionOwner(Object function) {
        this.function = function;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object b(Object argument, Continuation continuation) {
        return ((Function2) this.function).invoke(argument, continuation);
    }
}
