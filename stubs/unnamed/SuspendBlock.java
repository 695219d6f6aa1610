// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the Kotlin file
// CoroutineTask extends. It IS a real SuspendLambda (through SuspendLambdaBase); its own names are
//   create(completion, value)  = create(value, completion) (SuspendLambdaBase's createFrame)
//   invokeSuspendRaw(result)   = the body
//   invoke(value, completion)  = Function2.invoke: a fresh frame run from its start
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class SuspendBlock extends SuspendLambdaBase {

    public SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** Builds a fresh frame for a new call; subclasses with a body override it. */
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        throw new UnsupportedOperationException("this suspend lambda makes no new instance of itself");
    }

    @Override
    public final Continuation<Object> createFrame(Continuation<Object> completion, Object value) {
        return create(completion, value);
    }

    /** A block without a body completes with the value it is resumed with. */
    @Override
    public Object invokeSuspendRaw(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    /** Function2.invoke of the lambda: a fresh frame for (value, completion), run from its start. */
    public Object invoke(Object value, Object completion) {
        return ((SuspendBlock) create((Continuation<Object>) completion, value)).invokeSuspendRaw(Unit.INSTANCE);
    }

    /** The same call written completion first, as the flow-collector callers pass it. */
    public final Object invoke(Continuation completion, Object value) {
        return invoke(value, (Object) completion);
    }
}
