package unnamed;

public final class SuspendingExecute extends JobHolder {
    public Object resultValue;
    public final SuspendTask owner;
    public int labelBits;

    public SuspendingExecute(SuspendTask suspendTask, JobHolder parent) {
        super(parent);
        this.owner = suspendTask;
    }

    /** Stores the result, flags the resume and re-enters the suspending call. */
    @Override
    public final Object invokeSuspend(Object result) {
        // The result must be stored before re-entry so execute can read it.
        this.resultValue = result;
        // Sets the top bit of labelBits and leaves the lower bits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
