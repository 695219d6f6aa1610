// Stand-in for kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl): get() is the value.
package unnamed;

public interface ObservableState extends StateHolder {
    default Object get() {
        return getValue();
    }
}
