/*
 * Continuation frame for CallScheduler.dispatch. invokeSuspend stores the resume value, sets the
 * sign bit of index and calls dispatch again with this frame.
 */
package unnamed;

public final class SuspendingDispatch extends JobHolder {
    public Object result;
    public IntBox element;
    public int index;
    public final CallScheduler owner;

    public SuspendingDispatch(CallScheduler callScheduler, JobHolder jobHolder) {
        super(jobHolder);
        this.owner = callScheduler;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.index = this.index | Integer.MIN_VALUE;
        return this.owner.dispatch(null, false, this);
    }
}
