// Stand-in for kotlinx.coroutines.DefaultExecutor: the fallback delay/timeout scheduler, forwarding
// to the real kotlinx default Delay (a background thread).
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class DefaultDelayExecutor implements ScheduledTaskHandler {
    public static final DefaultDelayExecutor INSTANCE = new DefaultDelayExecutor();

    private DefaultDelayExecutor() {
    }

    private static kotlinx.coroutines.Delay delay() {
        return kotlinx.coroutines.DelayKt.getDelay(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    }

    @Override
    public TaskHandle scheduleTask(long timeMillis, TimeoutTask runnable, CoroutineContext context) {
        return taskHandle(delay().invokeOnTimeout(timeMillis, runnable, context));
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
        delay().invokeOnTimeout(timeMillis, new Runnable() {
            @Override
            public void run() {
                cont.resumeWith(Unit.INSTANCE);
            }
        }, cont.getContext());
    }
}
