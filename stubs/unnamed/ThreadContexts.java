// Stand-in for kotlinx.coroutines.internal.ThreadContextKt: installs and restores the
// ThreadContextElements of a context (delegates to the real kotlinx functions, JVM-public).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThreadContexts {
    /** Marker returned by updateThreadContext when the context has no thread elements. */
    public static final Object NO_THREAD_ELEMENTS = kotlinx.coroutines.internal.ThreadContextKt.NO_THREAD_ELEMENTS;

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, oldState);
    }

    /** Throws the job's cancellation exception when the context's job is no longer active. */
    public static void ensureActive(CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /** The thread-context state of a context (its count of thread elements, or the one element). */
    public static Object threadContextElements(CoroutineContext context) {
        return kotlinx.coroutines.internal.ThreadContextKt.threadContextElements(context);
    }

    /** kotlinx's withContextUndispatched: runs block(value) in newContext without dispatching. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object withContextUndispatched(CoroutineContext newContext, Object value, Object countOrElement,
            kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.flow.internal.ChannelFlowKt.withContextUndispatched(newContext, value, countOrElement, block, continuation);
    }
}
