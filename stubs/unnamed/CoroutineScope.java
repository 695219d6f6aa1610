// Stand-in for androidx.lifecycle.LifecycleCoroutineScopeImpl (lifecycleScope): a coroutine scope
// tied to a lifecycle; once registered (ObserverRegistration) it cancels its job when the
// lifecycle is destroyed.
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineScope implements TaskScope, CoroutineScopeBase, LifecycleEventObserver, ObserverRegistration.Target {
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final CoroutineContext coroutineContext;

    public CoroutineScope(androidx.lifecycle.Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        // A lifecycle that is already destroyed cancels the scope right away.
        if (lifecycle.getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            kotlinx.coroutines.JobKt.cancel(coroutineContext, null);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    /** Observes the lifecycle when it is at least INITIALIZED, otherwise cancels the scope. */
    @Override
    public void registerObserver() {
        if (lifecycle.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.INITIALIZED)) {
            lifecycle.addObserver(this);
        } else {
            kotlinx.coroutines.JobKt.cancel(coroutineContext, null);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        if (lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            kotlinx.coroutines.JobKt.cancel(coroutineContext, null);
        }
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + coroutineContext + ")";
    }
}
