/*
 * Records the resumed result, ORs Integer.MIN_VALUE into resultLabel, then hands itself to the
 * scheduler's resume method and returns whatever that call returns.
 */
package unnamed;

public final class ResumeContinuation extends JobHolder {
    public CallScheduler savedScheduler;
    public int label;
    public Object result;
    public int resultLabel;
    public final CallScheduler scheduler;

    public ResumeContinuation(CallScheduler callScheduler, JobHolder jobHolder) {
        super(jobHolder);
        this.scheduler = callScheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.scheduler.resume(this);
    }
}
