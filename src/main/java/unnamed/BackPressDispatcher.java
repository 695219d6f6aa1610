package unnamed;

import android.window.OnBackInvokedDispatcher;

import java.util.LinkedHashSet;

public final class BackPressDispatcher {

    public final Runnable onBackPressedRunnable;

    /**
     * The dispatcher state is built on the first getDispatcher call, from a delegate that holds
     * this object.
     */
    public final SynchronizedLazy dispatcherHolder;

    public final BackDispatcherState getDispatcher() {
        BackDispatcherState retrieve = (BackDispatcherState) dispatcherHolder.getValue();
        return retrieve;
    }

    public BackPressDispatcher(Runnable onBackPressedRunnable) {
        this.onBackPressedRunnable = onBackPressedRunnable;

        FunctionDelegate ge = new FunctionDelegate(1, this);
        dispatcherHolder = new SynchronizedLazy(ge);
    }

    public final void addCallback(StateNotifier handler,
                                  LifecycleScope owner) {
        OwnerLifecycle lifecycle = owner.getLifecycle();
        // A destroyed owner gets nothing registered, and no observer is added.
        if (lifecycle.currentState == LifecycleState.DESTROYED) {
            return;
        }

        LifecycleHandler liveHandler = new LifecycleHandler(
                handler,
                owner
        );

        CallbackEntry entry = new CallbackEntry(handler, liveHandler);

        handler.entries.add(entry);
        // New entries start disabled.
        entry.setEnabled(false);

        BackDispatcherState dispatcher = getDispatcher();
        BubbleOverlayController controller = dispatcher.controller;

        // A LinkedHashSet add returns false for an entry already present. A repeat is then not
        // pushed again, but it still gets a lifecycle observer below.
        boolean notify = ((LinkedHashSet) controller.cache).add(entry);
        if (notify) {
            CallbackStack manager = ((CallbackStack) controller.manager);

            // An entry that already has an owner is rejected with IllegalArgumentException.
            boolean contains = entry.owner != null;
            if (contains) {
                String m = "Handler '" + entry + "' is already " +
                        "registered with a dispatcher";
                throw new IllegalArgumentException(m.toString());
            }

            // addFirst puts the newest entry at the front.
            manager.entries.addFirst(entry);
            entry.owner = controller;
            manager.notifyChanged();
        }

        LifecycleRemover observer = new LifecycleRemover(
                entry,
                this,
                lifecycle
        );

        lifecycle.addObserver(observer);

        // Closing this removes the lifecycle observer. The handler keeps it in its listeners.
        AutoCloseable closeable = () -> lifecycle.removeObserver(observer);
        handler.listeners.add(closeable);
    }

    public final void registerCallbacks(OnBackInvokedDispatcher dis) {

        BackDispatcherState dispatcher = getDispatcher();
        BubbleOverlayController controller = dispatcher.controller;
        int prio = 1;

        // Two callbacks go onto the same platform dispatcher, the first under priority 1 and the
        // second under priority 0.
        BackCallbackPriority backPriority = new BackCallbackPriority(dis, 0);
        controller.addWithPriority(backPriority, prio);
        prio = 0;
        BackCallbackPriority backPriority2 = new BackCallbackPriority(dis, 1000000);
        controller.addWithPriority(backPriority2, prio);

    }
}
