// Stand-in for androidx.lifecycle.LifecycleOwner as BaseActivity implements it (the owner whose
// lifecycle backs lifecycleScope, AppUtils.getOrCreateState). Declared as a plain Java
// getLifecycle() so the Kotlin callers can call owner.getLifecycle(); the classes that implement it
// (AppContextHolder, ProcessLifecycleTracker) also implement the served
// androidx.lifecycle.LifecycleOwner with the same method.
package unnamed;

public interface LifecycleScope {
    Lifecycle getLifecycle();
}
