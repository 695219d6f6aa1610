// Stand-in for kotlinx.coroutines.flow.MutableStateFlow: the view-model state holders (see zi0).
package unnamed;

public class AtomicStateRef extends zi0 {
    public AtomicStateRef(Object initialValue) {
        super(initialValue);
    }
}
