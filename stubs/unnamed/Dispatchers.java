// Stand-in for a kotlinx.coroutines.CoroutineDispatcher of kotlinx.coroutines.Dispatchers: a
// dispatcher that forwards to a real kotlinx dispatcher (Default, IO, ...).
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Passes dispatch checks, dispatches and yields to target, and prints as name.
 */
public class Dispatchers extends kotlinx.coroutines.CoroutineDispatcher {
    public final kotlinx.coroutines.CoroutineDispatcher target;
    private final String name;

    public Dispatchers(kotlinx.coroutines.CoroutineDispatcher target, String name) {
        this.target = target;
        this.name = name;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return target.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        target.dispatch(context, block);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        target.dispatchYield(context, block);
    }

    @Override
    public String toString() {
        return name;
    }
}
