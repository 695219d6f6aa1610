/*
 * Resume frame for TaskLimiter.withLock. invokeSuspend stores the result, sets the sign bit of
 * labelBits with Integer.MIN_VALUE and calls withLock again with this object.
 */
package unnamed;

public final class SuspendingWithLock extends JobHolder {

    public final TaskLimiter owner;
    public Object result;
    public int labelBits;
    public MutexImpl cursor;
    public Object previousValue;

    public SuspendingWithLock(TaskLimiter lock, JobHolder continuation) {
        super(continuation);
        this.owner = lock;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.withLock(null, this);
    }
}
