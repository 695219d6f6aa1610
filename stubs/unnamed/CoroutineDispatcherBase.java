// Stand-in for kotlinx.coroutines.CoroutineDispatcher: type of the default dispatcher.
package unnamed;

public class CoroutineDispatcherBase extends Dispatchers {
    public CoroutineDispatcherBase(kotlinx.coroutines.CoroutineDispatcher target, String name) {
        super(target, name);
    }
}
