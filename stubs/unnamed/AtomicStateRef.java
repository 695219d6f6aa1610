// Stand-in for kotlinx.coroutines.flow.MutableStateFlow: the view-model state holders (see StateFlowImpl).
package unnamed;

public class AtomicStateRef extends StateFlowImpl {
    public AtomicStateRef(Object initialValue) {
        super(initialValue);
    }
}
