package unnamed;

/**
 * Base of ManagedTask: a task built with or without a TaskHost; subclasses say what
 * attaching to a host does (onAttach).
 */
public abstract class TaskBase {
    public TaskHost host;

    public TaskBase() {
    }

    public TaskBase(TaskHost host) {
        this.host = host;
    }

    public abstract void onAttach(TaskHost host);
}
