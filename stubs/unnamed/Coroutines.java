// Stand-in for kotlinx.coroutines.BuildersKt / FlowKt (static facade): launch, withContext, emitAll
// and the cancellable continuation of a suspension, over the real kotlinx functions and the app's
// StandaloneJob; and the suspend conversion of CoroutineTask 7's edit block.
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class Coroutines {
    /**
     * launch: starts block in scope (context added to the scope's); bit 1 of defaultsMask means no
     * context, bit 2 the default start.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static StandaloneJob launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, Object block, int defaultsMask) {
        if ((defaultsMask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaultsMask & 2) != 0 || start == null) {
            start = kotlinx.coroutines.CoroutineStart.DEFAULT;
        }
        CoroutineContext newContext = kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, context);
        StandaloneJob job = start.isLazy() ? new LazyStart(newContext, block) : new StandaloneJob(newContext, true);
        job.start(start, job, (Function2) block);
        return job;
    }

    /** withContext(context, block) with an explicit continuation. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object withContext(CoroutineContext context, Object block, Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, (Function2) block, continuation);
    }

    /** Emits every element of values to collector, in order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object emitAll(List values, kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        return kotlinx.coroutines.flow.FlowKt.emitAll(collector, kotlinx.coroutines.flow.FlowKt.asFlow(values), continuation);
    }

    /** The cancellable continuation for an intercepted continuation (reused when possible). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static CancellableContinuationImpl cancellableContinuation(Continuation intercepted) {
        return AppUtils.getOrCreateCancellable(intercepted);
    }

    /** The suspend conversion of an edit block that CoroutineTask 7 refers to by name: runs edit on
     *  the preferences it is given. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object suspendConversion0(Object edit, Object preferences, Continuation continuation) {
        return ((Function2) edit).invoke(preferences, continuation);
    }
}
