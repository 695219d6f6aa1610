// Stand-in for androidx.activity.OnBackPressedDispatcher's lifecycle-bound back handler: a back
// callback (StateNotifier) added for a lifecycle owner; close() removes it from the dispatcher
// (runs and drops the handler's cancellables).
package unnamed;

public final class LifecycleHandler implements AutoCloseable {
    public final StateNotifier handler;
    public final LifecycleScope owner;

    public LifecycleHandler(StateNotifier handler, LifecycleScope owner) {
        this.handler = handler;
        this.owner = owner;
    }

    @Override
    public void close() {
        for (Object listener : handler.listeners.toArray()) {
            handler.listeners.remove(listener);
            if (listener instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) listener).close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
