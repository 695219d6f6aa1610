// Stand-in for a merged library holder, in the three forms its callers build and read:
// - androidx.activity.OnBackPressedDispatcher's back-input controller (BackPressDispatcher,
//   BackCallback, StateNotifier): cache = the set of added entries, manager = the CallbackStack,
//   link = the DispatcherLink to the dispatcher; inputs (BackCallback) are added by priority and a
//   back press runs as a session of one input;
// - androidx.emoji2.text.MetadataRepo (DispatchRunnable case 8): a typeface and its metadata;
// - the DataStore actor (DataStoreCancelHandler): cache = its message queue.
package unnamed;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class BubbleOverlayController {
    public Object cache;
    public Object manager;
    public Object link;
    public final Typeface typeface;
    public final Object metadata;
    private final LinkedHashMap<BackCallback, Integer> inputs = new LinkedHashMap<>();

    /** The back dispatcher's controller. */
    public BubbleOverlayController(DispatcherLink link) {
        this.cache = new LinkedHashSet<CallbackEntry>();
        CallbackStack stack = new CallbackStack();
        stack.controller = this;
        this.manager = stack;
        this.link = link;
        this.typeface = null;
        this.metadata = null;
    }

    /** The emoji metadata repo: the emoji typeface and the metadata list read from its font. */
    public BubbleOverlayController(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    /** Adds a back input under a priority (0 overlay, 1 default); it learns the enabled state. */
    public final void addWithPriority(BackCallback input, int priority) {
        if (input.callbackQueue != null && input.callbackQueue != this) {
            throw new IllegalArgumentException("Input '" + input + "' is already added to a dispatcher");
        }
        input.callbackQueue = this;
        inputs.put(input, priority);
        CallbackStack stack = (CallbackStack) manager;
        input.onEnabledChanged(stack.hasEnabledEntries());
    }

    /** Starts a back session for input: it becomes the active input, over every priority. */
    public final void startSession(BackCallback input, Object event) {
        CallbackStack stack = (CallbackStack) manager;
        stack.activeInput = input;
        stack.activePriority = -1;
        stack.activeEntry = stack.findEnabledEntry(-1);
        input.enabled = true;
        if (event instanceof BackState) {
            stack.state.updateState(null, event);
        }
    }

    /** Called by the CallbackStack when its enabled state changes. */
    public final void onEnabledChanged(boolean enabled) {
        for (BackCallback input : new ArrayList<>(inputs.keySet())) {
            input.onEnabledChanged(enabled);
        }
    }
}
