// Stand-in for two pieces of outside code, merged under one name:
//   sharedDiffExecutorLock, sharedDiffExecutor = androidx.recyclerview.widget.AsyncDifferConfig.Builder's
//                              sExecutorLock and sDiffExecutor (the shared diff thread pool)
//   invokeSafely(collector, action, cause, continuation) = kotlinx.coroutines.flow's invokeSafely
//                              (the onCompletion action, run with the cause; a failure of the
//                              action carries the original cause as suppressed)
package unnamed;

import java.util.concurrent.ExecutorService;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class AsyncSupport {
    public static final Object sharedDiffExecutorLock = new Object();
    public static ExecutorService sharedDiffExecutor;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object invokeSafely(Object collector, Function3 action, Throwable cause, Continuation continuation) {
        try {
            return action.invoke(collector, cause, continuation);
        } catch (Throwable e) {
            if (cause != null && cause != e) {
                e.addSuppressed(cause);
            }
            throw e;
        }
    }
}
