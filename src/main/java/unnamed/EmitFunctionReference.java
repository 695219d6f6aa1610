/*
 * Singleton three-argument function reference to ContinuationState.emit. invoke casts the first
 * argument to the receiver and the last to a Continuation, passes the middle value through and
 * returns emit's result unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class EmitFunctionReference extends FunctionReferenceBase implements Function3 {
    public static final EmitFunctionReference INSTANCE = new EmitFunctionReference(3, ContinuationState.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);


    @Override
    public final Object invoke(final Object state, final Object value, final Object continuation) {
        return ((ContinuationState) state).emit(value, (Continuation) continuation);
    }

    public EmitFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
