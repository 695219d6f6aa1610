// Stand-in for kotlinx.coroutines.NodeList as seen through Incomplete.list: ToggleableItem
// (Incomplete) returns it from getState(); ChildJob's HandlerList (the NodeList copy) is one.
package unnamed;

public interface ToggleState {
}
