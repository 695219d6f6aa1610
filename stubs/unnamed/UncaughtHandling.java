// Stand-in for kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException, apart from
// the merged CoroutineDelays facade so the coroutine runtime does not depend on app classes.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class UncaughtHandling {
    public static void handleUncaught(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
