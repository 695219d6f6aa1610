package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of a suspending operation whose frame is SuspendContinuation: the frame re-enters
 * execute(null, frame) on every resume, and execute returns the result or COROUTINE_SUSPENDED.
 */
public abstract class AsyncOperation {
    public abstract Object execute(Object argument, Continuation continuation);
}
