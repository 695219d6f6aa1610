// Stand-in for kotlinx.coroutines.CompletedContinuation: the resumed state of a cancellable
// continuation that still has to run a cancel handler or an onCancellation callback.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CompletedContinuation {
    public final Object result;
    public final Object cancelHandler;
    public final Function3 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, Object cancelHandler, Function3 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    public boolean getCancelled() {
        return cancelCause != null;
    }

    /** Runs the handlers after a cancellation that came after the resume. */
    @SuppressWarnings("unchecked")
    public void invokeHandlers(ia cont, Throwable cause) {
        if (cancelHandler != null) {
            cont.callCancelHandler(cancelHandler, cause);
        }
        if (onCancellation != null) {
            cont.callOnCancellation(onCancellation, cause, result);
        }
    }

    public CompletedContinuation withCancelCause(Throwable cause) {
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cause);
    }

    public CompletedContinuation withHandler(Object handler) {
        return new CompletedContinuation(result, handler, onCancellation, idempotentResume, cancelCause);
    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler + ", onCancellation="
                + onCancellation + ", idempotentResume=" + idempotentResume + ", cancelCause=" + cancelCause + ")";
    }
}
