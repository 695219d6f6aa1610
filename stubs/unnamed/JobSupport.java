// Stand-in for kotlinx.coroutines.JobSupport (internal state access): the app's coroutine base,
// built on the real kotlinx AbstractCoroutine. STATE and PARENT_HANDLE read the real job's state
// and parent handle (kotlinx keeps them in private fields, so they are read through its
// JVM-public accessors); a failed state is reported as HandledFailure, as the callers expect.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class JobSupport extends kotlinx.coroutines.AbstractCoroutine<Object>
        implements Job, CoroutineJob, LaunchedJob, TaskScope, CoroutineScopeBase, TaskHandle {

    /** Reads the current state of a job (get only). */
    public static final StateAccess STATE = new StateAccess();

    /** Reads the parent handle of a job (get only). */
    public static final ParentHandleAccess PARENT_HANDLE = new ParentHandleAccess();

    public JobSupport(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    /** Disposing the job handle cancels the job. */
    @Override
    public void dispose() {
        cancel((java.util.concurrent.CancellationException) null);
    }

    /** Real kotlinx state translated to the app's state classes. */
    public static Object translateState(Object state) {
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            kotlinx.coroutines.CompletedExceptionally failed = (kotlinx.coroutines.CompletedExceptionally) state;
            return new HandledFailure(failed.cause, failed.getHandled());
        }
        if (state == kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return AppUtils.COMPLETING_WAITING_CHILDREN;
        }
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }

    /** App state (HandledFailure for a failure) translated to the real kotlinx state. */
    public static Object toKotlinxState(Object state) {
        if (state instanceof HandledFailure) {
            return new kotlinx.coroutines.CompletedExceptionally(((HandledFailure) state).cause, false);
        }
        return state;
    }

    /** A completion state as a kotlin.Result value for resumeWith. */
    public static Object toResult(Object state) {
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            return kotlin.ResultKt.createFailure(((kotlinx.coroutines.CompletedExceptionally) state).cause);
        }
        if (state instanceof HandledFailure) {
            return kotlin.ResultKt.createFailure(((HandledFailure) state).cause);
        }
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }

    public static final class StateAccess {
        StateAccess() {
        }

        public Object get(Object job) {
            return translateState(((kotlinx.coroutines.JobSupport) job).getState$kotlinx_coroutines_core());
        }
    }

    public static final class ParentHandleAccess {
        ParentHandleAccess() {
        }

        public Object get(Object job) {
            kotlinx.coroutines.ChildHandle handle = ((kotlinx.coroutines.JobSupport) job).getParentHandle$kotlinx_coroutines_core();
            if (handle == null) {
                return null;
            }
            return handle instanceof ParentHandle ? handle : new ParentHandle.Wrapper(handle);
        }
    }
}
