package unnamed;

/* Continuation frame holding the state of a suspended call into the owner. */
public final class SuspendContinuation extends JobHolder {

    /**
     * Operation that is resumed through this frame
     */
    public final AsyncOperation owner;

    /**
     * Value passed in on resumption
     */
    public Object savedArg;
    public Object lastValue;
    public StepState stateMachine;
    /** Label bits; the sign bit marks a resumed call */
    public int stateFlags;
    public AsyncOperation result;
    public Object receiver;

    public SuspendContinuation(AsyncOperation operation, JobHolder jobHolder) {
        super(jobHolder);
        owner = operation;
    }

    @Override
    public Object invokeSuspend(Object result) {
        savedArg = result;
        // Setting the sign bit lets execute tell a resumed call from a fresh one.
        stateFlags |= Integer.MIN_VALUE;
        // State reaches execute through this frame, not through the first argument.
        return owner.execute(null, this);
    }
}
