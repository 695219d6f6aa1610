// Stand-in for kotlinx.coroutines.CancellableContinuationImpl (obfuscated name): a working copy of
// the cancellable continuation (suspendCancellableCoroutine). The packed decision word (DECISION:
// decision << 29 | cancellation index) and the state (STATE) live in fields updated through field
// updaters, as the callers read them. resumeMode 1 is cancellable, 2 cancellable and reusable.
//   t() = initCancellability, s() = getResult, g(result) = resumeWith,
//   D(value, onCancellation) = resume(value, onCancellation), releaseClaim() =
//   releaseClaimedReusableContinuation, invokeOnCancel(segment, index) = invokeOnCancellation.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class ia implements Continuation<Object>, ChannelWaiter, ResumeWaiter {
    public static final int UNDECIDED = 0;
    public static final int SUSPENDED = 1;
    public static final int RESUMED = 2;
    public static final int DECISION_SHIFT = 29;
    public static final int INDEX_MASK = (1 << DECISION_SHIFT) - 1;
    public static final int NO_INDEX = INDEX_MASK;

    public static final AtomicIntegerFieldUpdater<ia> DECISION =
            AtomicIntegerFieldUpdater.newUpdater(ia.class, "_decisionAndIndex");
    public static final AtomicReferenceFieldUpdater<ia, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(ia.class, Object.class, "_state");
    public static final AtomicReferenceFieldUpdater<ia, kotlinx.coroutines.DisposableHandle> PARENT_HANDLE =
            AtomicReferenceFieldUpdater.newUpdater(ia.class, kotlinx.coroutines.DisposableHandle.class, "_parentHandle");

    private volatile int _decisionAndIndex = (UNDECIDED << DECISION_SHIFT) + NO_INDEX;
    private volatile Object _state = ActiveState.INSTANCE;
    private volatile kotlinx.coroutines.DisposableHandle _parentHandle;

    public final int resumeMode;
    public final Continuation delegate;
    private final CoroutineContext context;

    public ia(int resumeMode, Continuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
        this.context = delegate.getContext();
    }

    /** The state of a cancelled continuation. */
    public static final class Cancelled extends HandledFailure {
        private volatile int resumed;

        public Cancelled(ia continuation, Throwable cause, boolean handled) {
            super(cause != null ? cause : new CancellationException("Continuation " + continuation + " was cancelled normally"), handled);
        }

        public synchronized boolean makeResumed() {
            if (resumed != 0) {
                return false;
            }
            resumed = 1;
            return true;
        }
    }

    private static boolean isCancellableMode(int mode) {
        return mode == 1 || mode == 2;
    }

    private boolean isReusable() {
        return resumeMode == 2 && delegate instanceof DispatchedContinuation
                && ((DispatchedContinuation) delegate).isReusable();
    }

    private static boolean isNotCompleted(Object state) {
        return state == ActiveState.INSTANCE || state instanceof CancelHandlerBox || state instanceof oe0;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    public Object getState() {
        return _state;
    }

    public boolean isActive() {
        return isNotCompleted(_state);
    }

    public boolean isCompleted() {
        return !isNotCompleted(_state);
    }

    public boolean isCancelled() {
        return _state instanceof Cancelled;
    }

    // ----- setup -----

    /** initCancellability: links this continuation to the job of its context. */
    public void t() {
        kotlinx.coroutines.DisposableHandle handle = installParentHandle();
        if (handle == null) {
            return;
        }
        if (isCompleted()) {
            handle.dispose();
            PARENT_HANDLE.set(this, kotlinx.coroutines.NonDisposableHandle.INSTANCE);
        }
    }

    public void initCancellability() {
        t();
    }

    private kotlinx.coroutines.DisposableHandle installParentHandle() {
        final kotlinx.coroutines.Job job = context.get(kotlinx.coroutines.Job.Key);
        if (job == null) {
            return null;
        }
        kotlinx.coroutines.DisposableHandle handle = job.invokeOnCompletion(true, true, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable cause) {
                parentCancelled(job.getCancellationException());
                return Unit.INSTANCE;
            }
        });
        PARENT_HANDLE.compareAndSet(this, null, handle);
        return handle;
    }

    public void detachChild() {
        kotlinx.coroutines.DisposableHandle handle = _parentHandle;
        if (handle == null) {
            return;
        }
        handle.dispose();
        PARENT_HANDLE.set(this, kotlinx.coroutines.NonDisposableHandle.INSTANCE);
    }

    private void detachChildIfNonReusable() {
        if (!isReusable()) {
            detachChild();
        }
    }

    // ----- decision -----

    private boolean trySuspend() {
        while (true) {
            int cur = _decisionAndIndex;
            switch (cur >> DECISION_SHIFT) {
                case UNDECIDED:
                    if (DECISION.compareAndSet(this, cur, (SUSPENDED << DECISION_SHIFT) + (cur & INDEX_MASK))) {
                        return true;
                    }
                    break;
                case RESUMED:
                    return false;
                default:
                    throw new IllegalStateException("Already suspended");
            }
        }
    }

    private boolean tryResume() {
        while (true) {
            int cur = _decisionAndIndex;
            switch (cur >> DECISION_SHIFT) {
                case UNDECIDED:
                    if (DECISION.compareAndSet(this, cur, (RESUMED << DECISION_SHIFT) + (cur & INDEX_MASK))) {
                        return true;
                    }
                    break;
                case SUSPENDED:
                    return false;
                default:
                    throw new IllegalStateException("Already resumed");
            }
        }
    }

    // ----- result -----

    /** getResult: COROUTINE_SUSPENDED, the value, or throws the failure / cancellation. */
    public Object s() {
        boolean reusable = isReusable();
        if (trySuspend()) {
            if (_parentHandle == null) {
                installParentHandle();
            }
            if (reusable) {
                releaseClaim();
            }
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        if (reusable) {
            releaseClaim();
        }
        Object state = _state;
        if (state instanceof HandledFailure) {
            throw sneaky(((HandledFailure) state).cause);
        }
        if (isCancellableMode(resumeMode)) {
            kotlinx.coroutines.Job job = context.get(kotlinx.coroutines.Job.Key);
            if (job != null && !job.isActive()) {
                CancellationException cause = job.getCancellationException();
                cancelCompletedResult(state, cause);
                throw cause;
            }
        }
        return getSuccessfulResult(state);
    }

    public Object getResult() {
        return s();
    }

    public Object getSuccessfulResult(Object state) {
        if (state instanceof CompletedContinuation) {
            return ((CompletedContinuation) state).result;
        }
        return state;
    }

    public Throwable getExceptionalResult(Object state) {
        return state instanceof HandledFailure ? ((HandledFailure) state).cause : null;
    }

    // ----- cancellation -----

    public boolean cancel(Throwable cause) {
        while (true) {
            Object state = _state;
            if (!isNotCompleted(state)) {
                return false;
            }
            Cancelled update = new Cancelled(this, cause, state instanceof CancelHandlerBox || state instanceof oe0);
            if (!STATE.compareAndSet(this, state, update)) {
                continue;
            }
            Throwable realCause = update.cause;
            if (state instanceof CancelHandlerBox) {
                callCancelHandler(((CancelHandlerBox) state).handler, realCause);
            } else if (state instanceof oe0) {
                callSegmentOnCancellation((oe0) state, realCause);
            }
            detachChildIfNonReusable();
            dispatchResume(resumeMode);
            return true;
        }
    }

    public void parentCancelled(Throwable cause) {
        if (cancelLater(cause)) {
            return;
        }
        cancel(cause);
        detachChildIfNonReusable();
    }

    private boolean cancelLater(Throwable cause) {
        if (!isReusable()) {
            return false;
        }
        return ((DispatchedContinuation) delegate).postponeCancellation(cause);
    }

    private void cancelCompletedResult(Object state, Throwable cause) {
        while (true) {
            Object cur = _state;
            if (cur instanceof CompletedContinuation) {
                CompletedContinuation completed = (CompletedContinuation) cur;
                if (completed.getCancelled()) {
                    return;
                }
                if (STATE.compareAndSet(this, cur, completed.withCancelCause(cause))) {
                    completed.invokeHandlers(this, cause);
                    return;
                }
            } else {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void callCancelHandler(Object handler, Throwable cause) {
        try {
            ((Function1<Throwable, Unit>) handler).invoke(cause);
        } catch (Throwable ex) {
            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context,
                    new kotlinx.coroutines.CompletionHandlerException("Exception in invokeOnCancellation handler for " + this, ex));
        }
    }

    @SuppressWarnings("unchecked")
    public void callOnCancellation(Function3 onCancellation, Throwable cause, Object value) {
        try {
            onCancellation.invoke(cause, value, context);
        } catch (Throwable ex) {
            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context,
                    new kotlinx.coroutines.CompletionHandlerException("Exception in resume onCancellation handler for " + this, ex));
        }
    }

    private void callSegmentOnCancellation(oe0 segment, Throwable cause) {
        int index = _decisionAndIndex & INDEX_MASK;
        if (index == NO_INDEX) {
            throw new IllegalStateException("The index for Segment.onCancellation(..) is broken");
        }
        try {
            segment.onCancellation(index, cause, context);
        } catch (Throwable ex) {
            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context,
                    new kotlinx.coroutines.CompletionHandlerException("Exception in invokeOnCancellation handler for " + this, ex));
        }
    }

    /** Registers a handler run once if this continuation is cancelled. */
    public void invokeOnCancellation(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellationImpl(new CancelHandlerBox(handler));
    }

    /** Registers segment.onCancellation(index, ...) to run if this continuation is cancelled. */
    public void invokeOnCancel(oe0 segment, int index) {
        while (true) {
            int cur = _decisionAndIndex;
            if ((cur & INDEX_MASK) != NO_INDEX) {
                throw new IllegalStateException("invokeOnCancellation should be called at most once");
            }
            int update = ((cur >> DECISION_SHIFT) << DECISION_SHIFT) + index;
            if (DECISION.compareAndSet(this, cur, update)) {
                break;
            }
        }
        invokeOnCancellationImpl(segment);
    }

    /** Waiter: this continuation sits in cell index of segment. */
    @Override
    public void onCancellation(oe0 segment, int index) {
        invokeOnCancel(segment, index);
    }

    /** Same as invokeOnCancel. */
    public void invokeOnCancellation(oe0 segment, int index) {
        invokeOnCancel(segment, index);
    }

    /** resumeWith a result (kotlin Result value or FailureResult). */
    public void resumeWithResult(Object result) {
        g(result);
    }

    /** resume(value, onCancellation). */
    public void resumeValue(Object value, Function3 onCancellation) {
        D(value, onCancellation);
    }

    /** Same as releaseClaim. */
    public void releaseClaimed() {
        releaseClaim();
    }

    private void invokeOnCancellationImpl(Object handler) {
        while (true) {
            Object state = _state;
            if (state == ActiveState.INSTANCE) {
                if (STATE.compareAndSet(this, state, handler)) {
                    return;
                }
            } else if (state instanceof CancelHandlerBox || state instanceof oe0) {
                throw new IllegalStateException("It's prohibited to register multiple handlers, tried to register "
                        + handler + ", already has " + state);
            } else if (state instanceof HandledFailure) {
                // Already cancelled (or failed): run the handler now with the cause.
                Throwable cause = ((HandledFailure) state).cause;
                if (handler instanceof CancelHandlerBox) {
                    callCancelHandler(((CancelHandlerBox) handler).handler, cause);
                } else {
                    callSegmentOnCancellation((oe0) handler, cause);
                }
                return;
            } else if (state instanceof CompletedContinuation) {
                CompletedContinuation completed = (CompletedContinuation) state;
                if (completed.cancelHandler != null) {
                    throw new IllegalStateException("It's prohibited to register multiple handlers, tried to register "
                            + handler + ", already has " + state);
                }
                if (handler instanceof oe0) {
                    return;
                }
                Object fn = ((CancelHandlerBox) handler).handler;
                if (completed.getCancelled()) {
                    callCancelHandler(fn, completed.cancelCause);
                    return;
                }
                if (STATE.compareAndSet(this, state, completed.withHandler(fn))) {
                    return;
                }
            } else {
                if (handler instanceof oe0) {
                    return;
                }
                Object fn = ((CancelHandlerBox) handler).handler;
                if (STATE.compareAndSet(this, state, new CompletedContinuation(state, fn, null, null, null))) {
                    return;
                }
            }
        }
    }

    // ----- resume -----

    /** resumeWith with a kotlin Result value (or a FailureResult). */
    public void g(Object result) {
        resumeImpl(toState(result), resumeMode, null);
    }

    @Override
    public void resumeWith(Object result) {
        g(result);
    }

    /** resume(value, onCancellation) where onCancellation gets (cause, value, context). */
    public void D(Object value, Function3 onCancellation) {
        resumeImpl(value, resumeMode, onCancellation);
    }

    /** resume(value, onCancellation) where onCancellation gets the cause. */
    public void resume(Object value, final Function1<? super Throwable, Unit> onCancellation) {
        resumeImpl(value, resumeMode, onCancellation == null ? null : new Function3<Throwable, Object, CoroutineContext, Unit>() {
            @Override
            public Unit invoke(Throwable cause, Object v, CoroutineContext c) {
                return onCancellation.invoke(cause);
            }
        });
    }

    /** Resumes in the current thread, without a dispatch. */
    public void resumeUndispatched(Object value) {
        resumeImpl(value, 4, null);
    }

    private static Object toState(Object result) {
        if (result instanceof FailureResult) {
            return new HandledFailure(((FailureResult) result).exception, false);
        }
        Throwable failure = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        return failure != null ? new HandledFailure(failure, false) : result;
    }

    private Object resumedState(Object state, Object proposedUpdate, int mode, Function3 onCancellation, Object idempotent) {
        if (proposedUpdate instanceof HandledFailure) {
            return proposedUpdate;
        }
        if (!isCancellableMode(mode) && idempotent == null) {
            return proposedUpdate;
        }
        if (onCancellation != null || state instanceof CancelHandlerBox || idempotent != null) {
            Object handler = state instanceof CancelHandlerBox ? ((CancelHandlerBox) state).handler : null;
            return new CompletedContinuation(proposedUpdate, handler, onCancellation, idempotent, null);
        }
        return proposedUpdate;
    }

    private void resumeImpl(Object proposedUpdate, int mode, Function3 onCancellation) {
        while (true) {
            Object state = _state;
            if (isNotCompleted(state)) {
                Object update = resumedState(state, proposedUpdate, mode, onCancellation, null);
                if (!STATE.compareAndSet(this, state, update)) {
                    continue;
                }
                detachChildIfNonReusable();
                dispatchResume(mode);
                return;
            }
            if (state instanceof Cancelled && ((Cancelled) state).makeResumed()) {
                if (onCancellation != null) {
                    callOnCancellation(onCancellation, ((Cancelled) state).cause, proposedUpdate);
                }
                return;
            }
            throw new IllegalStateException("Already resumed, but proposed with update " + proposedUpdate);
        }
    }

    /** Tries to resume with value; returns a token for completeResume, or null when not active. */
    public Object tryResume(Object value, Object idempotent) {
        while (true) {
            Object state = _state;
            if (isNotCompleted(state)) {
                Object update = resumedState(state, value, resumeMode, null, idempotent);
                if (!STATE.compareAndSet(this, state, update)) {
                    continue;
                }
                detachChildIfNonReusable();
                return AppUtils.RESUME_TOKEN;
            }
            if (state instanceof CompletedContinuation && idempotent != null
                    && ((CompletedContinuation) state).idempotentResume == idempotent) {
                return AppUtils.RESUME_TOKEN;
            }
            return null;
        }
    }

    public void completeResume(Object token) {
        dispatchResume(resumeMode);
    }

    private void dispatchResume(int mode) {
        if (tryResume()) {
            return;
        }
        Object state = _state;
        Throwable exception = getExceptionalResult(state);
        Object result = exception != null ? kotlin.ResultKt.createFailure(exception) : getSuccessfulResult(state);
        if (mode == 4) {
            Continuation target = delegate;
            if (delegate instanceof kotlinx.coroutines.internal.DispatchedContinuation) {
                target = ((kotlinx.coroutines.internal.DispatchedContinuation) delegate).continuation;
            } else if (delegate instanceof DispatchedContinuation) {
                target = ((DispatchedContinuation) delegate).continuation;
            }
            target.resumeWith(result);
            return;
        }
        // The delegate is the intercepted continuation: it dispatches to its dispatcher.
        delegate.resumeWith(result);
    }

    /** releaseClaimedReusableContinuation: gives the reusable slot back to the delegate. */
    public void releaseClaim() {
        if (!(delegate instanceof DispatchedContinuation)) {
            return;
        }
        Throwable cause = ((DispatchedContinuation) delegate).tryReleaseClaimedContinuation(this);
        if (cause == null) {
            return;
        }
        detachChild();
        cancel(cause);
    }

    @Override
    public String toString() {
        Object state = _state;
        String stateString = isNotCompleted(state) ? "Active" : state instanceof Cancelled ? "Cancelled" : "Completed";
        return "CancellableContinuation(" + delegate + "){" + stateString + "}@" + Integer.toHexString(System.identityHashCode(this));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    /** A cancel handler registered through invokeOnCancellation. */
    static final class CancelHandlerBox {
        final Object handler;

        CancelHandlerBox(Object handler) {
            this.handler = handler;
        }

        @Override
        public String toString() {
            return "CancelHandler[" + handler + "]";
        }
    }
}
