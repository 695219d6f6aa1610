package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a list of {@link CallbackEntry} and recomputes their active state when
 * {@link #setEnabled(boolean)} is called.
 */
public final class StateNotifier {
    public final ArrayList entries;
    public Object tag;
    public int priority;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    /**
     * Entries start empty. The (priority, tag) form starts enabled, while the owner form starts
     * disabled with priority 0.
     */
    public StateNotifier(boolean enabled) {
        super();
        this.entries = new ArrayList<>();
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public StateNotifier(int priority, Object tag) {
        this(true);
        this.priority = priority;
        this.tag = tag;
    }

    public StateNotifier(NotifierOwner owner) {
        this(false);
        this.priority = 0;
        this.tag = owner;
    }

    /**
     * An entry is active only when both it and this notifier are enabled.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        ArrayList entries = this.entries;
        // The size is read once, so entries appended during a callback are not visited in this
        // pass.
        int size = entries.size();

        boolean active;
        BackStackManager backStackManager;

        for (int i = 0; i < size; i++) {
            CallbackEntry entry = (CallbackEntry) entries.get(i);

            if (entry.enabled && enabled) {
                active = true;
            } else {
                active = false;
            }

            // Only entries whose active state changes notify; a missing controller or manager
            // skips the notice.
            if (entry.active == active) continue;
            else entry.active = active;

            BubbleOverlayController controller = entry.controller;
            if (controller != null) {
                backStackManager = (BackStackManager) controller.manager;
                if (backStackManager != null) {
                    backStackManager.onActiveChanged();
                }
            }
        }
    }
}
