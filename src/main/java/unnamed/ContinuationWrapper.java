package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ContinuationWrapper extends JobHolder {
    public Object result;
    public int label;
    public final BufferedChannel owner;

    public ContinuationWrapper(BufferedChannel channel, JobHolder holder) {
        super(holder);
        this.owner = channel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so the lower bits of label stay intact while this same object
        // re-enters BufferedChannel.receiveCatching.
        this.label |= Integer.MIN_VALUE;
        Object retval = BufferedChannel.receiveCatching(this.owner, this);
        // Suspension passes through unwrapped; any other value is wrapped in ReceiveResult.
        if (retval == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return retval;

        return new ReceiveResult(retval);
    }
}
