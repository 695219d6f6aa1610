// Stand-in for kotlinx.coroutines.flow.MutableStateFlow: a mutable state.
package unnamed;

public interface MutableState extends StateHolder {
}
