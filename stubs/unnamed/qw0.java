// Stand-in for merged statics (obfuscated name):
//   a_2, b (fields)          = androidx.recyclerview.widget.AsyncDifferConfig.Builder's
//                              sExecutorLock and sDiffExecutor (the shared diff thread pool)
//   o(millis, continuation)  = kotlinx.coroutines.delay
//   z(element)               = kotlin.collections.listOf(element)
//   b(collector, action, cause, continuation) = kotlinx.coroutines.flow's invokeSafely (the
//                              onCompletion action, run with the cause; a failure of the action
//                              carries the original cause as suppressed)
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.DelayKt;

public final class qw0 {
    public static final Object a_2 = new Object();
    public static ExecutorService b;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object o(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    public static <T> List<T> z(T element) {
        return CollectionsKt.listOf(element);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object b(Object collector, Function3 action, Throwable cause, Continuation continuation) {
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
