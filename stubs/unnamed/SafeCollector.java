// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector: wraps a collector, checking on every
// emission that the collecting coroutine is still active and is the one that started collecting
// (emissions from another coroutine violate the flow invariant). releaseIntercepted() releases it
// after collection.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SafeCollector implements ObjectFlowCollector {
    public final ObjectFlowCollector collector;
    public final CoroutineContext collectContext;
    private boolean released;

    public SafeCollector(ObjectFlowCollector collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.collectContext = collectContext;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (released) {
            throw new IllegalStateException("this collector's collection has ended");
        }
        CoroutineContext context = continuation.getContext();
        kotlinx.coroutines.JobKt.ensureActive(context);
        kotlinx.coroutines.Job emitJob = context.get(kotlinx.coroutines.Job.Key);
        kotlinx.coroutines.Job collectJob = collectContext.get(kotlinx.coroutines.Job.Key);
        if (emitJob != collectJob && collectJob != null && emitJob != null && !isScopedChild(emitJob, collectJob)) {
            throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                    + emitJob + ", expected child of " + collectJob
                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
        }
        return collector.emit(value, continuation);
    }

    /** Whether job descends from expected through scoped coroutines (coroutineScope, withContext). */
    private static boolean isScopedChild(kotlinx.coroutines.Job job, kotlinx.coroutines.Job expected) {
        kotlinx.coroutines.Job current = job;
        while (current != null && current != expected && current instanceof ScopeJob) {
            current = current.getParent();
        }
        return current == expected;
    }

    /** The collector may no longer be used. */
    public void releaseIntercepted() {
        released = true;
    }
}
