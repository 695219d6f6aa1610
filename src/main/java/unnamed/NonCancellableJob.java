/*
 * Shared job that always reports itself active: cancel does nothing, isCancelled is false, and
 * start returns false. Every handler registration returns EmptyHandle.INSTANCE and does not keep
 * the handler. The job never completes, so getCancellationException and join throw instead of
 * returning a value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.CancellationException;

/**
 * A job that is always active and can never be cancelled.
 */
public final class NonCancellableJob extends ContextElementBase implements CancellableTask {
    /**
     * Created with ContextKeys.JOB, so it sits in a coroutine context as the job element.
     */
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(ContextKeys.JOB);

    public NonCancellableJob(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final boolean isActive() {
       return true;
    }

    @Override
    public final void cancel(CancellationException cause) {}

    @Override
    public final ChildHandle attachHandle(Job childJob) {
        return EmptyHandle.INSTANCE;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final CompletionHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, UnaryFunctionReference handler) {
        return EmptyHandle.INSTANCE;
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final CompletionHandle invokeOnCancel(Transformer handler) {
        return EmptyHandle.INSTANCE;
    }

    @Override
    public final Object join(kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}
