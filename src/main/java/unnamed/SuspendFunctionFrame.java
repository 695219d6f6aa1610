/*
 * Resumption frame for a SuspendFunction: invokeSuspend stores the incoming result, sets the top
 * bit of label while keeping its other bits, and calls the function again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendFunctionFrame extends JobHolder {
    public Object result;
    public int label;
    public final SuspendFunction function;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.function.invoke(null, this);
    }

    public SuspendFunctionFrame(SuspendFunction suspendFunction, Continuation continuation) {
        super(continuation);
        this.function = suspendFunction;
    }
}
