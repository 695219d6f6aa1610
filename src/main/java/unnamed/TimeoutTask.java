/*
 * Coroutine that cancels itself with a TaskTimeoutException when it runs as a Runnable.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class TimeoutTask extends ScopedCoroutine implements Runnable {
    public final long timeoutMillis;

    public TimeoutTask(long timeoutMillis, Continuation continuation) {
        super(continuation, continuation.getContext());
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final String describe() {
        long millis = this.timeoutMillis;
        return super.describe() + "(timeMillis=" + millis + ")";
    }

    @Override
    public final void run() {
        // Calls CoroutineDelays.delayOf with the context before cancelling.
        CoroutineDelays.delayOf(this.context);
        long millis = this.timeoutMillis;
        // The message carries the timeout value, and the exception is handed this task.
        String message = "Timed out waiting for " + millis + " ms";
        this.cancelWith(new TaskTimeoutException(message, this));
    }
}
