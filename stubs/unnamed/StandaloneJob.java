// Stand-in for kotlinx.coroutines.StandaloneCoroutine: the job built by AppUtils.startCoroutine
// (launch). Uncaught failures go to the context's handler (LoggingExceptionHandler).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class StandaloneJob extends LoggingExceptionHandler {

    public StandaloneJob(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }

    /** Starts block with the given receiver according to start (LAZY only records it). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void start(kotlinx.coroutines.CoroutineStart start, Object receiver, Combiner block) {
        start(start, receiver, (Function2) (Object) block);
    }
}
