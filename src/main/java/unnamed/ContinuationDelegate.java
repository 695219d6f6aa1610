package unnamed;
import kotlin.coroutines.Continuation;

public final class ContinuationDelegate extends nf {
    public m5 callee;
    public Object result;
    public final m5 delegate;
    public int label;
    public ObjectFlowCollector owner;

    public ContinuationDelegate(m5 delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        m5 target = this.delegate;
        return target.b(null, this);
    }
}
