// Stand-in for kotlinx.coroutines.Dispatchers: IO is the real kotlinx Dispatchers.IO.
package unnamed;

public final class TaskDispatchers {
    public static final kotlinx.coroutines.CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
}
