/*
 * Resumes AppUtils.invokeAllSuspend by storing the result and setting the sign bit of label, then
 * re-entering with this object, whose fields keep an iterator and a value across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends JobHolder {
    public int label;
    public Object input;
    public Serializable value;
    public Iterator iterator;


    public IteratorContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        label = this.label | Integer.MIN_VALUE;
        this.input = result;
        return AppUtils.invokeAllSuspend(null, null, this);
    }
}
