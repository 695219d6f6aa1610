// Stand-in for androidx.lifecycle.Lifecycle as the Kotlin files name it: the real served Lifecycle
// with its current state in a field that Java callers read. Kotlin reads the current state as
// `state` and the lifecycle's coroutine-scope slot (the real Lifecycle.internalScopeRef) as
// `scopeHolder.reference`.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class LifecycleBase extends androidx.lifecycle.Lifecycle {
    /** The current state; Java callers read it as a field. */
    public androidx.lifecycle.Lifecycle.State currentState = androidx.lifecycle.Lifecycle.State.INITIALIZED;

    @Override
    public androidx.lifecycle.Lifecycle.State getCurrentState() {
        return this.currentState;
    }

    /** Kotlin: lifecycle.state */
    public final androidx.lifecycle.Lifecycle.State getState() {
        return this.currentState;
    }

    /** Kotlin: lifecycle.scopeHolder.reference (one lifecycle scope per lifecycle). */
    public final LifecycleBase getScopeHolder() {
        return this;
    }

    public final AtomicReference<Object> getReference() {
        return getInternalScopeRef();
    }
}
