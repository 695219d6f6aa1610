// Stand-in for kotlinx.coroutines.DisposableHandle: a handler node that can be removed from its job;
// notifyParentCompleted is dispose.
package unnamed;

public interface Releasable extends kotlinx.coroutines.DisposableHandle {
    void notifyParentCompleted();

    @Override
    default void dispose() {
        notifyParentCompleted();
    }
}
