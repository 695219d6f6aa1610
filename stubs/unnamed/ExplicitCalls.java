// Stand-in for the calls that kotlinc writes for a suspend call inside a hand-made state machine:
// Kotlin sees a Java method whose last parameter is a Continuation as a suspend function, so the
// app's Kotlin frames that pass their continuation explicitly (ObjectFlowCollector.emit, await,
// lock, withContext, delay) reach them through these (continuation typed Object; see ExplicitContinuations.kt).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ExplicitCalls {
    public static Object emit(ObjectFlowCollector collector, Object value, Object completion) {
        return collector.emit(value, (Continuation) completion);
    }

    /** await of a deferred (a kotlinx Deferred). */
    public static Object await(Object deferred, Object completion) {
        return ((kotlinx.coroutines.Deferred<?>) deferred).await((Continuation) completion);
    }

    public static Object lock(MutexImpl mutex, Object owner, Object completion) {
        return mutex.lock(owner, (Continuation) completion);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object withContext(kotlin.coroutines.CoroutineContext context, Object block, Object completion) {
        return kotlinx.coroutines.BuildersKt.withContext(context, (Function2) block, (Continuation) completion);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object delay(long timeMillis, Object completion) {
        return kotlinx.coroutines.DelayKt.delay(timeMillis, (Continuation) completion);
    }
}
