// Stand-in for androidx.lifecycle.Lifecycle as the Kotlin files name it (obfuscated ix): the real
// served Lifecycle plus the short members they call: d = current state, a(observer) = addObserver,
// f(observer) = removeObserver. Kotlin also reads `state` and `scopeHolder.reference` (the
// lifecycle's coroutine-scope slot, the real Lifecycle.internalScopeRef).
package unnamed;

import androidx.lifecycle.LifecycleObserver;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ix extends androidx.lifecycle.Lifecycle {
    /** The current state; Java callers read it as a field. */
    public androidx.lifecycle.Lifecycle.State currentState = androidx.lifecycle.Lifecycle.State.INITIALIZED;

    @Override
    public androidx.lifecycle.Lifecycle.State getCurrentState() {
        return this.currentState;
    }

    /** Kotlin: lifecycle.d */
    public final androidx.lifecycle.Lifecycle.State getD() {
        return this.currentState;
    }

    /** Kotlin: lifecycle.state */
    public final androidx.lifecycle.Lifecycle.State getState() {
        return this.currentState;
    }

    public final void a(LifecycleObserver observer) {
        addObserver(observer);
    }

    public final void f(LifecycleObserver observer) {
        removeObserver(observer);
    }

    /** Kotlin: lifecycle.scopeHolder.reference (one lifecycle scope per lifecycle). */
    public final ix getScopeHolder() {
        return this;
    }

    public final AtomicReference<Object> getReference() {
        return getInternalScopeRef();
    }
}
