/*
 * Contract for timed work: schedule a timeout task in a context, or resume a continuation, for a
 * timeMillis value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ScheduledTaskHandler {
    TaskHandle scheduleTask(long timeMillis, TimeoutTask runnable, CoroutineContext context);

    void resumeAt(long timeMillis, CancellableContinuation cont);
}
