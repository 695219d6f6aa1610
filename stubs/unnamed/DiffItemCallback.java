// Stand-in for androidx.recyclerview.widget.DiffUtil.ItemCallback (the instance side: what a
// ListAdapter (RecyclerListAdapter) diffs its items with), merged with static helpers of other libraries:
//   scopeOf(owner)            = androidx.lifecycle.viewModelScope (a ViewModel's own scope,
//                               cancelled when it is cleared)
//   newEventBuffer(capacity)  = kotlinx.coroutines.channels.Channel(capacity)
//   newChannel(capacity, mask, overflow) = Channel(capacity, onBufferOverflow) (the $default
//                               form: mask 4 leaves onUndeliveredElement null)
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public abstract class DiffItemCallback {

    private static final Map<Object, CoroutineScopeImpl> VIEW_MODEL_SCOPES = new WeakHashMap<>();

    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);

    /**
     * The view model's scope. A ViewModel's own viewModelScope is used, so the scope is cancelled
     * when the view model is cleared. Any other owner gets a scope of its own, made on first use
     * and kept while the owner lives; it is cancelled only by whoever cancels its job.
     */
    public static CoroutineScopeImpl scopeOf(Object owner) {
        synchronized (VIEW_MODEL_SCOPES) {
            CoroutineScopeImpl scope = VIEW_MODEL_SCOPES.get(owner);
            if (scope == null) {
                if (owner instanceof ViewModel) {
                    scope = new CoroutineScopeImpl(((ViewModel) owner).getViewModelScope().getCoroutineContext());
                } else {
                    scope = new CoroutineScopeImpl(
                            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
                }
                VIEW_MODEL_SCOPES.put(owner, scope);
            }
            return scope;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T newEventBuffer(int capacity) {
        // The view model's event channel: an EventBuffer (a Channel(capacity) with post).
        return (T) new EventBuffer(capacity);
    }

    /** overflow is a BufferOverflow or an enum in the same order (SUSPEND, DROP_OLDEST, DROP_LATEST). */
    public static Channel<Object> newChannel(int capacity, int mask, Object overflow) {
        BufferOverflow onBufferOverflow;
        if (overflow == null) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        } else if (overflow instanceof BufferOverflow) {
            onBufferOverflow = (BufferOverflow) overflow;
        } else {
            onBufferOverflow = BufferOverflow.values()[((Enum<?>) overflow).ordinal()];
        }
        return ChannelKt.Channel(capacity, onBufferOverflow, null);
    }
}
