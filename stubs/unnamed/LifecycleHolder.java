// Stand-in for androidx.lifecycle.LifecycleOwner as SavedStateRestorer reads its owner.
package unnamed;

public interface LifecycleHolder extends LifecycleHost {
}
