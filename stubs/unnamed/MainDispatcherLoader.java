// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader: dispatcher is the real
// Dispatchers.Main (kotlinx-coroutines-android).
package unnamed;

public final class MainDispatcherLoader {
    public static final kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();

    private MainDispatcherLoader() {
    }
}
