/*
 * Continuation for a suspending call on delegate: each resume stores the result, sets the top bit
 * of label and calls delegate.b again with this object, returning whatever that call returns;
 * callee and owner are not touched here.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationDelegate extends ContinuationImplBase {
    public SuspendFunctionOwner callee;
    public Object result;
    public final SuspendFunctionOwner delegate;
    public int label;
    public ObjectFlowCollector owner;

    public ContinuationDelegate(SuspendFunctionOwner delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        SuspendFunctionOwner target = this.delegate;
        return target.b(null, this);
    }
}
