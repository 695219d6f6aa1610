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

    /**
     * Double-checked locking: the volatile read skips the lock once a value is set, and the
     * re-read under the lock keeps the initializer from running twice.
     */
    public final Object getValue() {
        Object obj = this.value;
        Object obj2 = CallDiagnostics.UNINITIALIZED_VALUE;
        if (obj != obj2) {
            return obj;
        }
        synchronized (this.lock) {
            Object obj3 = this.value;
            if (obj3 == obj2) {
                Initializer initializer = this.initializer;
                initializer.getClass();
                obj3 = initializer.initialize();
                this.value = obj3;
                // Dropped after use so whatever it captures can be collected.
                this.initializer = null;
            }
            return obj3;
        }
    }

    public final Object lock;

    @Override
    public final String toString() {
        // Reports without forcing initialization.
        if (this.value != CallDiagnostics.UNINITIALIZED_VALUE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
