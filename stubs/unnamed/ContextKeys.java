// Stand-in for kotlinx.coroutines.Job.Key / kotlin.coroutines.ContinuationInterceptor.Key: the
// context keys of the job and of the continuation interceptor (dispatcher).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKeys {
    public static final CoroutineContext.Key<kotlinx.coroutines.Job> JOB = kotlinx.coroutines.Job.Key;
    public static final CoroutineContext.Key<kotlin.coroutines.ContinuationInterceptor> CONTINUATION = kotlin.coroutines.ContinuationInterceptor.Key;
}
