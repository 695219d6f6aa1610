// Stand-in for kotlinx.coroutines.scheduling.DefaultScheduler: Dispatchers.Default, forwarding to
// the real kotlinx Dispatchers.Default (background threads).
package unnamed;

public final class DefaultDispatcher extends CoroutineDispatcherBase {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    private DefaultDispatcher() {
        super(kotlinx.coroutines.Dispatchers.getDefault(), "Dispatchers.Default");
    }
}
