// Stand-in for kotlinx.coroutines.Dispatchers: defaultDispatcher is Dispatchers.Default.
package unnamed;

public final class DispatcherRegistry {
    public static final CoroutineDispatcherBase defaultDispatcher = DefaultDispatcher.INSTANCE;
}
