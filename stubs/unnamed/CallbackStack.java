// Stand-in for the callback queue of androidx.activity.OnBackPressedDispatcher: the entries, newest
// first; the back press in progress (activeInput/activePriority/activeEntry); the back-progress
// state (a MutableStateFlow, StateFlowImpl); and the enabled state it reports to the controller's inputs when entries change.
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;


public final class CallbackStack extends BackStackManager {
    public final ArrayDeque<CallbackEntry> entries = new ArrayDeque<>();
    public CallbackEntry activeEntry;
    public int activePriority;
    public BackCallback activeInput;
    public final StateHolder state = new StateFlowImpl(BackState.RESET);
    public BubbleOverlayController controller;
    private boolean lastEnabled;

    /** Recomputes the dispatcher's enabled state and tells the inputs when it changes. */
    public final void notifyChanged() {
        boolean anyActive = false;
        for (CallbackEntry entry : entries) {
            // The entry's controller is the one it was added to.
            if (entry.owner != null) {
                entry.controller = entry.owner;
            }
            entry.active = entry.enabled && entry.handler.enabled;
            anyActive |= entry.active;
        }
        if (anyActive != lastEnabled) {
            lastEnabled = anyActive;
            if (controller != null) {
                controller.onEnabledChanged(anyActive);
            }
        }
    }

    @Override
    public void onActiveChanged() {
        notifyChanged();
    }

    /**
     * The newest enabled entry with this priority (StateNotifier.priority); -1 takes any priority.
     */
    public final CallbackEntry findEnabledEntry(int priority) {
        for (CallbackEntry entry : entries) {
            if (!(entry.enabled && entry.handler.enabled)) {
                continue;
            }
            if (priority == -1 || entry.handler.priority == priority) {
                return entry;
            }
        }
        return null;
    }

    public final boolean hasEnabledEntries() {
        return findEnabledEntry(-1) != null;
    }

    public final void remove(CallbackEntry entry) {
        Iterator<CallbackEntry> it = entries.iterator();
        while (it.hasNext()) {
            if (it.next() == entry) {
                it.remove();
            }
        }
        if (activeEntry == entry) {
            activeEntry = null;
        }
        entry.owner = null;
        entry.controller = null;
        notifyChanged();
    }
}
