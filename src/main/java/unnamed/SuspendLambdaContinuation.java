/*
 * Resumes a suspending body. invokeSuspend stores the incoming result, sets the top bit of label
 * while keeping its lower bits, and calls body.invoke again with this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendLambdaContinuation extends JobHolder {
    public final GradientColors body;
    public GradientColors block;
    public ContinuationState continuation;
    public Object result;
    public ResultHolder resultHolder;
    public int label;

    public SuspendLambdaContinuation(GradientColors body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }
}
