// Stand-in for kotlinx.coroutines.CoroutineDispatcher: base class of the app's dispatchers/event
// loops (the real kotlinx CoroutineDispatcher).
package unnamed;

public abstract class BaseTarget extends kotlinx.coroutines.CoroutineDispatcher {
}
