/*
 * Coroutine that passes any exception it must handle to CoroutineDelays.handleUncaught with its
 * own context, then returns true to mark it handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class LoggingExceptionHandler extends BaseCoroutine {
    @Override
    public final boolean handleException(Throwable exception) {
        CoroutineDelays.handleUncaught(context, exception);
        return true;
    }

    public LoggingExceptionHandler(CoroutineContext continuation2, boolean active) {
        super(continuation2, active);
    }
}
