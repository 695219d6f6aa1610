package unnamed;

/**
 * Delegate state saved in a SuspendingContinuation frame (delegateState). No caller reads a
 * member of it.
 */
public interface DelegateState {
}
