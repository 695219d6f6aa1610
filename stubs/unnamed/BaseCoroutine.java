// Stand-in for kotlinx.coroutines.StandaloneCoroutine's base (AbstractCoroutine): a coroutine over
// the real kotlinx AbstractCoroutine; handleException is its handleJobException.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class BaseCoroutine extends JobSupport {
    /** The coroutine's full context (parent context plus this job). */
    public final CoroutineContext context;

    public BaseCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
        this.context = getContext();
    }

    /** Returns true when the exception was handled; the default leaves it to the parent. */
    public boolean handleException(Throwable exception) {
        return false;
    }

    @Override
    protected final boolean handleJobException(Throwable exception) {
        return handleException(exception);
    }
}
