// Stand-in for androidx.lifecycle.LifecycleOwner as ResultDispatcher casts an activity to it.
package unnamed;

public interface LifecycleHost extends LifecycleScope {
}
