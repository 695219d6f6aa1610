/*
 * Resume point for a suspend call on a LocationSource: it stores the result, sets the sign bit of
 * labelBits, and re-enters resumeSuspend with itself.
 */
package unnamed;

public final class ResultContinuation extends JobHolder {
    public String tag;
    public Object result;
    public int labelBits;
    public final LocationSource owner;

    public ResultContinuation(LocationSource locationSource, JobHolder jobHolder) {
        super(jobHolder);
        this.owner = locationSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resumeSuspend(null, this);
    }
}
