package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The managed call and its latest snapshot, written under lock; listeners (one-argument callbacks)
 * get each new snapshot.
 */
public final class StatusMessage {
    public final Object lock = new Object();
    public final CopyOnWriteArraySet<Transformer> listeners = new CopyOnWriteArraySet<>();
    public CallHandle activeCall;
    public ActiveTelecomCallSnapshot current = ActiveTelecomCallSnapshot.NONE;

    public final ActiveTelecomCallSnapshot snapshot() {
        synchronized (lock) {
            return current;
        }
    }

    /** snapshot under the name handleIncomingCall uses. */
    public final ActiveTelecomCallSnapshot current() {
        return snapshot();
    }

    public final void notifyListeners(ActiveTelecomCallSnapshot snapshot) {
        for (Transformer listener : listeners) {
            listener.apply2(snapshot);
        }
    }
}
