// Stand-in for kotlinx.coroutines.Dispatchers.Default: DEFAULT is the default dispatcher.
package unnamed;

public final class CoroutineContexts {
    public static final DefaultDispatcher DEFAULT = DefaultDispatcher.INSTANCE;
}
