/*
 * A TaskBase subclass whose host constructor also initializes the host's delegate; onAttach does
 * nothing.
 */
package unnamed;

public class ManagedTask extends TaskBase {
    public ManagedTask(TaskHost host) {
        super(host);
        host.delegate.initialize();
    }

    public ManagedTask() {
    }

    @Override
    public void onAttach(TaskHost host) {
    }
}
