// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, an AAR that no registry
// serves), under the Java files' name: a real lifecycle (it extends the served
// androidx.lifecycle.Lifecycle) that moves through its states and brings each observer up or down
// to the current one, event by event, as LifecycleRegistry does.
package unnamed;

import android.os.Looper;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycling;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Lifecycle extends OverlayLifecycle {
    private final WeakReference<Object> ownerRef;
    private final LinkedHashMap<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
    private boolean handlingEvent;
    private boolean newEventOccurred;
    private int addingObservers;

    /** owner: the activity or other LifecycleOwner whose lifecycle this is. */
    public Lifecycle(Object owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    /** Throws unless called on the main thread; methodName names the operation in the message. */
    public final void enforceMainThread(String methodName) {
        // No method here calls this, unlike LifecycleRegistry, which checks the thread in
        // addObserver, removeObserver, setCurrentState and handleLifecycleEvent.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    /** LifecycleRegistry.setCurrentState */
    public final void setState(androidx.lifecycle.Lifecycle.State state) {
        moveToState(state);
    }

    public final void handleEvent(androidx.lifecycle.Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }

    public final void handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event event) {
        moveToState(event.getTargetState());
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        androidx.lifecycle.Lifecycle.State initial = currentState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        ObserverState holder = new ObserverState(observer, initial);
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, holder);
        androidx.lifecycle.LifecycleOwner owner = owner();
        if (owner == null) {
            return;
        }
        addingObservers++;
        // The new observer is raised straight to currentState, unlike LifecycleRegistry, which
        // stops it at the previous observer's state and any state being dispatched, then syncs.
        while (holder.state.compareTo(currentState) < 0 && observers.containsKey(observer)) {
            Event event = Event.upFrom(holder.state);
            if (event == null) {
                throw new IllegalStateException("no event up from " + holder.state);
            }
            holder.dispatch(owner, event);
        }
        addingObservers--;
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    private androidx.lifecycle.LifecycleOwner owner() {
        Object owner = ownerRef.get();
        if (owner == null) {
            return null;
        }
        if (owner instanceof androidx.lifecycle.LifecycleOwner) {
            return (androidx.lifecycle.LifecycleOwner) owner;
        }
        // An owner known only by the app's LifecycleScope is handed to observers as a served
        // LifecycleOwner that answers with this lifecycle.
        return () -> this;
    }

    private void moveToState(androidx.lifecycle.Lifecycle.State next) {
        if (currentState == next) {
            return;
        }
        if (currentState == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("cannot go from " + currentState + " to " + next + " in " + ownerRef.get() + " before it is created");
        }
        currentState = next;
        if (handlingEvent || addingObservers != 0) {
            newEventOccurred = true;
            return;
        }
        handlingEvent = true;
        sync();
        handlingEvent = false;
        if (currentState == State.DESTROYED) {
            observers.clear();
        }
    }

    private void sync() {
        androidx.lifecycle.LifecycleOwner owner = owner();
        // A collected owner ends the sync silently in this stub; LifecycleRegistry throws
        // IllegalStateException here.
        if (owner == null) {
            return;
        }
        do {
            newEventOccurred = false;
            ArrayList<Map.Entry<LifecycleObserver, ObserverState>> snapshot = new ArrayList<>(observers.entrySet());
            // Down: newest observers first; up: oldest first, as LifecycleRegistry does.
            for (int i = snapshot.size() - 1; i >= 0 && !newEventOccurred; i--) {
                Map.Entry<LifecycleObserver, ObserverState> entry = snapshot.get(i);
                ObserverState holder = entry.getValue();
                while (holder.state.compareTo(currentState) > 0 && !newEventOccurred && observers.containsKey(entry.getKey())) {
                    Event event = Event.downFrom(holder.state);
                    if (event == null) {
                        throw new IllegalStateException("no event down from " + holder.state);
                    }
                    holder.dispatch(owner, event);
                }
            }
            for (int i = 0; i < snapshot.size() && !newEventOccurred; i++) {
                Map.Entry<LifecycleObserver, ObserverState> entry = snapshot.get(i);
                ObserverState holder = entry.getValue();
                while (holder.state.compareTo(currentState) < 0 && !newEventOccurred && observers.containsKey(entry.getKey())) {
                    Event event = Event.upFrom(holder.state);
                    if (event == null) {
                        throw new IllegalStateException("no event up from " + holder.state);
                    }
                    holder.dispatch(owner, event);
                }
            }
        } while (newEventOccurred);
    }

    private static final class ObserverState {
        androidx.lifecycle.Lifecycle.State state;
        final LifecycleEventObserver observer;

        ObserverState(LifecycleObserver observer, androidx.lifecycle.Lifecycle.State initial) {
            this.observer = Lifecycling.lifecycleEventObserver(observer);
            this.state = initial;
        }

        void dispatch(androidx.lifecycle.LifecycleOwner owner, Event event) {
            androidx.lifecycle.Lifecycle.State target = event.getTargetState();
            observer.onStateChanged(owner, event);
            // The state changes only after the callback; LifecycleRegistry first lowers it to the
            // target on a down event.
            state = target;
        }
    }
}
