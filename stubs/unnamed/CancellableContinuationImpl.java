// Stand-in for kotlinx.coroutines.CancellableContinuationImpl, as the app's
// suspensions use it: SuspendTask 2 waits on one until its lifecycle is destroyed, and the channel
// receive loops park one in a channel cell. It is resumed once; a cancellation of its context's
// job (or of itself) ends the wait with a CancellationException and cleans the cell it sits in.
// _state is ActiveState.INSTANCE (or a CellHook) while waiting, then the value, a HandledFailure
// or Cancelled. _decision tells whether getResult() or the resume came first. AppUtils resets
// both fields through STATE / DECISION when it hands out an instance again.
//   initCancellability() ties it to the job, getResult() is the result of the suspension,
//   resumeWith(result) resumes with a Result, resumeValue(value, onCancellation) with a value,
//   invokeOnCancel(segment, index) names its cell.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

public class CancellableContinuationImpl implements Continuation<Object>, ChannelWaiter {
    /** Neither getResult() nor a resume has come yet (the value AppUtils writes into a reused one). */
    private static final int UNDECIDED = (1 << 29) - 1;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    public static final AtomicIntegerFieldUpdater<CancellableContinuationImpl> DECISION =
            AtomicIntegerFieldUpdater.newUpdater(CancellableContinuationImpl.class, "_decision");
    public static final AtomicReferenceFieldUpdater<CancellableContinuationImpl, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(CancellableContinuationImpl.class, Object.class, "_state");

    private volatile int _decision = UNDECIDED;
    private volatile Object _state = ActiveState.INSTANCE;
    private kotlinx.coroutines.DisposableHandle jobHandle;

    /** 1: a one-off continuation; 2: the reusable one a DispatchedContinuation holds. */
    public final int resumeMode;
    public final Continuation delegate;

    public CancellableContinuationImpl(int resumeMode, Continuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    /** A cancellation, kept as the state. */
    private static final class Cancelled extends HandledFailure {
        Cancelled(Throwable cause) {
            super(cause, false);
        }
    }

    /** The channel cell this continuation waits in, cleaned when it is cancelled. */
    private static final class CellHook {
        final ConcurrentLinkedListNode segment;
        final int index;

        CellHook(ConcurrentLinkedListNode segment, int index) {
            this.segment = segment;
            this.index = index;
        }
    }

    private static boolean waiting(Object state) {
        return state == ActiveState.INSTANCE || state instanceof CellHook;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    /** Cancels this continuation when the job of its context is cancelled. */
    public void initCancellability() {
        final kotlinx.coroutines.Job job = getContext().get(kotlinx.coroutines.Job.Key);
        if (job == null || jobHandle != null) {
            return;
        }
        jobHandle = job.invokeOnCompletion(true, true, cause -> {
            cancel(job.getCancellationException());
            return Unit.INSTANCE;
        });
        if (!waiting(_state)) {
            detachChild();
        }
    }

    /** Stops listening to the job. */
    public void detachChild() {
        kotlinx.coroutines.DisposableHandle handle = jobHandle;
        if (handle != null) {
            handle.dispose();
        }
    }

    private synchronized boolean decide(int decision) {
        if (_decision != UNDECIDED) {
            return false;
        }
        _decision = decision;
        return true;
    }

    /** COROUTINE_SUSPENDED while nothing has resumed it; else its value, or it throws the failure. */
    public Object getResult() {
        if (decide(SUSPENDED)) {
            if (jobHandle == null) {
                initCancellability();
            }
            if (resumeMode == 2) {
                releaseClaim();
            }
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        Object state = _state;
        if (state instanceof HandledFailure) {
            throw sneaky(((HandledFailure) state).cause);
        }
        return state;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }

    public Throwable getExceptionalResult(Object state) {
        return state instanceof HandledFailure ? ((HandledFailure) state).cause : null;
    }

    /** Ends the wait with cause; false when it already ended. */
    boolean cancel(Throwable cause) {
        Cancelled cancelled = new Cancelled(cause != null ? cause : new CancellationException("Continuation cancelled"));
        Object before;
        synchronized (this) {
            before = _state;
            if (!waiting(before)) {
                return false;
            }
            _state = cancelled;
        }
        detachChild();
        if (before instanceof CellHook) {
            CellHook hook = (CellHook) before;
            hook.segment.onCancellation(hook.index, cancelled.cause, getContext());
        }
        handOn(cancelled);
        return true;
    }

    /** This continuation waits in cell index of segment: that cell is cleaned if it is cancelled. */
    public void invokeOnCancel(ConcurrentLinkedListNode segment, int index) {
        Object state;
        synchronized (this) {
            state = _state;
            if (state instanceof CellHook) {
                throw new IllegalStateException("a cell was already named for " + this);
            }
            if (state == ActiveState.INSTANCE) {
                _state = new CellHook(segment, index);
                return;
            }
        }
        if (state instanceof Cancelled) {
            segment.onCancellation(index, ((Cancelled) state).cause, getContext());
        }
    }

    @Override
    public void onCancellation(ConcurrentLinkedListNode segment, int index) {
        invokeOnCancel(segment, index);
    }

    public void invokeOnCancellation(ConcurrentLinkedListNode segment, int index) {
        invokeOnCancel(segment, index);
    }

    /** Resumes with a Result (a kotlin Result failure or a FailureResult fails it). */
    @Override
    public void resumeWith(Object result) {
        Throwable failure = result instanceof FailureResult ? ((FailureResult) result).exception
                : result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        complete(failure != null ? new HandledFailure(failure, false) : result, null);
    }

    public void resumeWithResult(Object result) {
        resumeWith(result);
    }

    /** Resumes with value; if it was cancelled first, onCancellation(cause, value, context) runs. */
    public void resumeValue(Object value, Function3 onCancellation) {
        complete(value, onCancellation);
    }

    /** Resumes with value unless it already ended; true when this call resumed it. */
    boolean tryResume(Object value) {
        return complete(value, null);
    }

    @SuppressWarnings("unchecked")
    private boolean complete(Object outcome, Function3 onCancellation) {
        synchronized (this) {
            Object state = _state;
            if (!waiting(state)) {
                if (state instanceof Cancelled) {
                    if (onCancellation != null) {
                        onCancellation.invoke(((Cancelled) state).cause, outcome, getContext());
                    }
                    return false;
                }
                throw new IllegalStateException(this + " was already resumed");
            }
            _state = outcome;
        }
        detachChild();
        handOn(outcome);
        return true;
    }

    /** Leaves the outcome to getResult() if it has not run yet, else resumes the waiting coroutine. */
    private void handOn(Object outcome) {
        if (decide(RESUMED)) {
            return;
        }
        delegate.resumeWith(outcome instanceof HandledFailure
                ? kotlin.ResultKt.createFailure(((HandledFailure) outcome).cause) : outcome);
    }

    /** Puts a reusable continuation back into its DispatchedContinuation's slot. */
    public void releaseClaim() {
        if (resumeMode == 2 && delegate instanceof DispatchedContinuation) {
            Throwable cause = ((DispatchedContinuation) delegate).tryReleaseClaimedContinuation(this);
            if (cause != null) {
                cancel(cause);
            }
        }
    }

    public void releaseClaimed() {
        releaseClaim();
    }

    @Override
    public String toString() {
        return "CancellableContinuation(" + delegate + ")@" + Integer.toHexString(System.identityHashCode(this));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
