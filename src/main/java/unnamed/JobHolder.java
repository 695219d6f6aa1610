/*
 * Continuation frame that stores a coroutine context and an optionally intercepted job. cancel
 * reaches into the job's atomic state and cancels whatever Cancellable it holds, then marks the
 * frame complete. The remaining methods cast this frame to DataStoreImpl and forward to it, so
 * they work only on instances of that subclass.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class JobHolder extends BaseContinuation {
    /**
     * Set to ContinuationSentinel.ALREADY_COMPLETE by cancel; cancel skips the value when it
     * equals this frame.
     */
    public transient Continuation job;
    public final CoroutineContext context;

    @Override // unnamed.Continuation
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        // Throws NullPointerException when the frame was built with a null context, as the
        // one-argument constructor produces for a null continuation.
        context.getClass();
        return context;
    }

    public JobHolder(Continuation continuation, CoroutineContext context) {
        super(continuation);
        this.context = context;
    }

    public JobHolder(Continuation continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public void cancel() {
        Continuation job = this.job;
        // A non-null job other than this frame must be an InterceptedContinuation, or the cast
        // below throws ClassCastException.
        if (job != null && job != this) {
            ContinuationInterceptor coroutineElement = getContext().get(ContextKeys.CONTINUATION);
            coroutineElement.getClass();
            ContinuationInterceptor interceptor = (ContinuationInterceptor) coroutineElement;
            InterceptedContinuation intercepted = (InterceptedContinuation) job;
            AtomicReferenceFieldUpdater updater = InterceptedContinuation.STATE;
            // Spin until the state is no longer held by the lock marker.
            while (updater.get(intercepted) == BitmapUtils.LOCK) {}
            // Read again after the wait, so the state inspected is the one that replaced the lock
            // marker.
            Object state = updater.get(intercepted);
            Cancellable cancellable = state instanceof Cancellable ? (Cancellable) state : null;
            if (cancellable != null) {
                cancellable.cancel();
            }
        }
        // Set whether or not a job was present.
        this.job = ContinuationSentinel.ALREADY_COMPLETE;
    }

    // SessionRunContinuation and RetryCollectorContinuation use this name for the DataStore they
    // run for, as well: the stand-in DataStoreImpl, which extends this frame. These hand on to it.
    public DataStoreImpl.Cache getState() {
        return ((DataStoreImpl) this).inMemoryCache;
    }

    public DataStoreImpl getStartupGate() {
        return (DataStoreImpl) this;
    }

    public DataStoreImpl config() {
        return (DataStoreImpl) this;
    }

    public Object connect(Continuation<?> frame) {
        return ((DataStoreImpl) this).init();
    }

    public static Object prepare(JobHolder store, Continuation frame) {
        return ((DataStoreImpl) store).prepare(frame);
    }

    public static Object finish(JobHolder store, Continuation frame) {
        return ((DataStoreImpl) store).finish();
    }

    public static Object load(JobHolder store, boolean requireLock, Continuation frame) {
        return ((DataStoreImpl) store).load();
    }
}
