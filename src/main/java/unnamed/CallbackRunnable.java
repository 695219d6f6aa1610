/*
 * Runs task.call() on the current thread and posts the result to callback on handler's thread; an
 * Exception from the task is swallowed and delivered as a null result.
 */
package unnamed;

import android.os.Handler;

public final class CallbackRunnable implements Runnable {
    public ResultLoader task;
    public ResultCallback callback;
    public Handler handler;

    @Override
    public final void run() {
        Object result = null;
        try {
            result = task.call();
        } catch (Exception ignored) {
        }
        final ResultCallback _callback = callback;
        final Object _result = result;
        handler.post(() -> _callback.onResult(_result));
    }
}
