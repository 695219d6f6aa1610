// Stand-in for kotlinx.coroutines.NonDisposableHandle: a handle that does nothing.
package unnamed;

/**
 * Does nothing on dispose and declines every child cancellation.
 */
public final class EmptyHandle implements ChildHandle, CompletionHandle {
    public static final EmptyHandle INSTANCE = new EmptyHandle();

    private EmptyHandle() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public kotlinx.coroutines.Job getParent() {
        return null;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
