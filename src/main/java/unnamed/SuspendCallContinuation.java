/*
 * Resume frame for SuspendTask.execute. invokeSuspend stores the result, sets the sign bit of
 * labelBits with Integer.MIN_VALUE and re-enters execute, passing this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends JobHolder {
    public Object result;
    public int labelBits;

    public final SuspendTask owner;

    public SuspendCallContinuation(SuspendTask task, Continuation continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
