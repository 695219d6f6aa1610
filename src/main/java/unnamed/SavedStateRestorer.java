/*
 * Keeps saved-state bookkeeping for a lifecycle owner: providers, keyed providers and restore
 * flags, which are wired to the owner's lifecycle at most once through attach.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRestorer {
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;
    public final LifecycleOwner lifecycleOwner;
    public final FunctionDelegate components;
    public final ComponentList providers;
    public final LinkedHashMap keyedProviders;
    public boolean allowRestore;

    public SavedStateRestorer(LifecycleOwner lifecycleOwner2, FunctionDelegate functionDelegate) {
        this.lifecycleOwner = lifecycleOwner2;
        this.components = functionDelegate;
        this.providers = new ComponentList();
        this.keyedProviders = new LinkedHashMap<>();
        this.allowRestore = true;
    }

    /**
     * Allowed only while the owner's lifecycle is still INITIALIZED and only once; either
     * violation goes to Assertions.fail and nothing is attached. On success,
     * components.performAttach runs before the RestoreObserver is registered, and attached is set
     * last.
     */
    public final void attach() {
        LifecycleHolder owner = this.lifecycleOwner;
        if (owner.getLifecycle().currentState != LifecycleState.INITIALIZED) {
            Assertions.fail("Restarter must be created only during owner's initialization stage");
        } else if (this.attached) {
            Assertions.fail("SavedStateRegistry was already attached.");
        } else {
            FunctionDelegate functionDelegate = this.components;
            functionDelegate.performAttach();
            owner.getLifecycle().addObserver(new RestoreObserver(2, this));
            this.attached = true;
        }
    }
}
