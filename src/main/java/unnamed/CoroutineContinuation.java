/*
 * Resumes a suspended CallScheduler call: invokeSuspend stores the resumed value in result, sets
 * the sign bit of flags, then re-enters CallScheduler.runCall with this continuation and returns
 * whatever runCall returns.
 */
package unnamed;

public final class CoroutineContinuation extends JobHolder {
    public CallScheduler stateHolder;
    public JobState stateSource;
    public Object stateValue;
    public final CallScheduler owner;
    public Object result;
    public int flags;

    public CoroutineContinuation(CallScheduler callScheduler, JobHolder completion) {
        super(completion);
        this.owner = callScheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        Object nextState = CallScheduler.runCall(this.owner, null, this);
        return nextState;
    }
}
