/*
 * Continuation for LocationSource.locate that keeps the text, coordinates and request id across
 * suspensions.
 */
package unnamed;

public final class SuspendingLocate extends JobHolder {
    public final LocationSource helper;
    public String savedText;
    public double coordinate;
    public int activeRequestId;
    public double locationProvider;
    public Object result;

    public SuspendingLocate(LocationSource helper, JobHolder continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.activeRequestId |= Integer.MIN_VALUE;
        // Re-enters locate with zero coordinates and null text; the state it needs travels in this
        // object, whose activeRequestId now has its sign bit set.
        return helper.locate(0.0d, 0.0d, null, this);
    }
}
