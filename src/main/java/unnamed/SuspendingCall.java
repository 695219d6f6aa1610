/*
 * Continuation for a suspending call in SuspendHelper; it holds spilled values, the resumed result
 * and a label across suspensions.
 */
package unnamed;

public final class SuspendingCall extends JobHolder {

    public Object spilled;
    public Object result;
    public int label;
    public final SuspendHelper helper;
    public BufferedByteSource source;

    public SuspendingCall(SuspendHelper helper, JobHolder continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before suspendStep re-enters with this same object.
        this.label |= Integer.MIN_VALUE;
        return SuspendHelper.suspendStep(helper, this);
    }
}
