// Stand-in for androidx.lifecycle.Lifecycle as Overlay.getLifecycle() types it: the served
// Lifecycle through LifecycleBase/OwnerLifecycle.
package unnamed;

public abstract class OverlayLifecycle extends OwnerLifecycle {
}
