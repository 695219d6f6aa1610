// Stand-in for androidx.lifecycle.Lifecycle as BackPressDispatcher types an owner's lifecycle
// (currentState, addObserver, removeObserver): the served Lifecycle through LifecycleBase.
package unnamed;

public abstract class OwnerLifecycle extends LifecycleBase {
}
