// Stand-in for androidx.fragment.app.FragmentManager as the back dispatch drives it
// (BackCallback kind 0): a back stack of BackStackEntry with pending actions, popped by the
// back callback it owns (backCallback, a StateNotifier enabled while the stack is not empty);
// hostCallbacks is the host's back dispatcher, which gets the press when the stack is empty.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class FragmentStackHost implements NotifierOwner {
    public final StateNotifier backCallback = new StateNotifier(this);
    public final ArrayList tmpRecords = new ArrayList();
    public final ArrayList tmpIsPop = new ArrayList();
    public ArrayList backStack = new ArrayList();
    public boolean executingActions;
    public final Store store = new Store();
    public final BackPressDispatcher hostCallbacks;
    private final ArrayList<Runnable> pendingActions = new ArrayList<>();

    /** The fragment store: the active fragments by id. */
    public static final class Store {
        public final Object active = new HashMap<String, Object>();
    }

    public FragmentStackHost(BackPressDispatcher hostCallbacks) {
        this.hostCallbacks = hostCallbacks;
    }

    /** Runs the queued actions; returns whether any ran. */
    public final boolean execPendingActions(boolean allowStateLoss) {
        ensureExecReady(allowStateLoss);
        boolean didSomething = false;
        while (!pendingActions.isEmpty()) {
            ArrayList<Runnable> batch = new ArrayList<>(pendingActions);
            pendingActions.clear();
            executingActions = true;
            try {
                for (Runnable action : batch) {
                    action.run();
                    didSomething = true;
                }
            } finally {
                cleanupExec();
            }
        }
        updateOnBackPressedEnabled();
        return didSomething;
    }

    public final void ensureExecReady(boolean allowStateLoss) {
        if (executingActions) {
            throw new IllegalStateException("fragment transactions already running");
        }
    }

    /** Executes the popped records collected in records (each with isPop TRUE). */
    public final void removeRedundantOperations(ArrayList records, ArrayList isPop) {
        for (int i = 0; i < records.size(); i++) {
            BackStackEntry entry = (BackStackEntry) records.get(i);
            if (Boolean.TRUE.equals(isPop.get(i))) {
                entry.pop();
            }
        }
    }

    public final void cleanupExec() {
        executingActions = false;
        tmpIsPop.clear();
        tmpRecords.clear();
    }

    /** The back callback is enabled while there is something to pop. */
    public final void updateOnBackPressedEnabled() {
        backCallback.setEnabled(backStack != null && !backStack.isEmpty());
    }
}
