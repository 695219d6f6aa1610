package unnamed;

/**
 * Host of a ManagedTask. Building a task on a host initializes the host's delegate.
 */
public class TaskHost {

    /**
     * What the host initializes when a task is built on it.
     */
    public interface Delegate {
        void initialize();
    }

    public final Delegate delegate;

    public TaskHost(Delegate delegate) {
        this.delegate = delegate;
    }
}
