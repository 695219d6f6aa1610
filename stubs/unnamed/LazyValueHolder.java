// Stand-in for kotlinx.coroutines.IncompleteStateBox (JobSupport's boxed incomplete state):
// AppUtils.extractValue (unboxState) unwraps it to the state it holds.
package unnamed;

public final class LazyValueHolder {
    public Object value;
}
