// Stand-in for androidx.constraintlayout.widget.SharedValues: integer values shared by the layouts
// (ConstraintLayout.q), with listeners told when one changes.
package unnamed;

import android.util.SparseIntArray;

import java.util.ArrayList;

public final class SharedValueStore {
    public static final int UNSET = -1;

    public interface Listener {
        void onNewValue(int key, int newValue, int oldValue);
    }

    private final SparseIntArray values = new SparseIntArray();
    private final ArrayList<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    public int getValue(int key) {
        return this.values.get(key, UNSET);
    }

    public void fireNewValue(int key, int value) {
        int previous = this.values.get(key, UNSET);
        if (previous == value) {
            return;
        }
        this.values.put(key, value);
        for (Listener listener : new ArrayList<>(this.listeners)) {
            listener.onNewValue(key, value, previous);
        }
    }
}
