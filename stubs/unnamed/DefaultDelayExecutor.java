// Stand-in for kotlinx.coroutines.DefaultExecutor, the delay thread that the app's
// MainDispatcherHolder falls back on: it hands on to the served DefaultExecutor.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DefaultExecutor;

public final class DefaultDelayExecutor implements ScheduledTaskHandler {
    public static final DefaultDelayExecutor INSTANCE = new DefaultDelayExecutor();

    private DefaultDelayExecutor() {
    }

    @Override
    public TaskHandle scheduleTask(long timeMillis, TimeoutTask runnable, CoroutineContext context) {
        return taskHandle(DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, runnable, context));
    }

    /** A TaskHandle whose cancel and dispose both dispose handle. */
    static TaskHandle taskHandle(final kotlinx.coroutines.DisposableHandle handle) {
        return new TaskHandle() {
            @Override
            public void cancel(CancellationException cause) {
                handle.dispose();
            }

            @Override
            public void dispose() {
                handle.dispose();
            }
        };
    }

    @Override
    public void resumeAt(long timeMillis, final CancellableContinuation cont) {
        DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, () -> cont.resumeWith(Unit.INSTANCE), cont.getContext());
    }
}
