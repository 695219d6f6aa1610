/*
 * Continuation for SaveHelper.save; it keeps the resumed result and a label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingSave extends JobHolder {
    public Object result;

    public int label;

    public final SaveHelper helper;

    public SuspendingSave(SaveHelper helper, Continuation continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit of label is set, then save re-enters with a null argument and this object.
        return helper.save(null, this);
    }
}
