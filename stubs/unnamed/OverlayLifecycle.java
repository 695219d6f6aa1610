// Stand-in for androidx.lifecycle.Lifecycle as Overlay.getLifecycle() types it: the served
// Lifecycle through ix/OwnerLifecycle.
package unnamed;

public abstract class OverlayLifecycle extends OwnerLifecycle {
}
