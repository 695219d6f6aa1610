/*
 * Computes a value on the first getValue and caches it. CallDiagnostics.UNINITIALIZED_VALUE marks
 * the empty state, and double-checked locking runs on lock, which is this object.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements Serializable {
    public Initializer initializer;
    public volatile Object value;

    public SynchronizedLazy(Initializer initializer) {
        this.initializer = initializer;
        this.value = CallDiagnostics.UNINITIALIZED_VALUE;
        this.lock = this;
    }

    public final Object getValue() {
        Object current = this.value;
        Object uninitialized = CallDiagnostics.UNINITIALIZED_VALUE;
        if (current != uninitialized) {
            return current;
        }
        synchronized (this.lock) {
            Object value = this.value;
            // Rechecked under the lock so that only one thread runs the initializer.
            if (value == uninitialized) {
                Initializer initializer = this.initializer;
                initializer.getClass();
                value = initializer.initialize();
                this.value = value;
                // If initialize throws, value stays unset and the initializer is kept, so the next
                // call retries.
                this.initializer = null;
            }
            return value;
        }
    }

    public final Object lock;

    @Override
    public final String toString() {
        if (this.value != CallDiagnostics.UNINITIALIZED_VALUE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
