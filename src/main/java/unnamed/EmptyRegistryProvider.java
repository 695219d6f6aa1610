/*
 * Lazily chooses one shared EmptyRegistryProvider. getInstance uses double-checked locking on the
 * class: it first asks the class in ExtensionRegistryFactory.a for its getEmptyRegistry result by
 * reflection, then falls back to EMPTY. The choice is stored in instance, so later calls return it
 * without taking the lock.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyRegistryProvider {
    /**
     * Volatile so that a value published inside the synchronized block is seen by threads that
     * read it without the lock.
     */
    public static volatile EmptyRegistryProvider instance = null;
    public static final EmptyRegistryProvider EMPTY;

    static {
        EmptyRegistryProvider emptyProvider = new EmptyRegistryProvider();
        Map map = Collections.EMPTY_MAP;
        EMPTY = emptyProvider;
    }

    public static EmptyRegistryProvider getInstance() {
        Protobuf runtime = Protobuf.c;
        EmptyRegistryProvider emptyRegistryProvider = instance;
        if (emptyRegistryProvider == null) {
            synchronized (EmptyRegistryProvider.class) {
                // Read again under the lock, since another thread may have stored a value between
                // the first check and entering the block.
                emptyRegistryProvider = instance;
                if (emptyRegistryProvider == null) {
                    // Prefer the full registry when its class is available, else fall back to the empty one
                    Class registryClass = ExtensionRegistryFactory.a;
                    emptyRegistryProvider = null;
                    if (registryClass != null) {
                        try {
                            emptyRegistryProvider = (EmptyRegistryProvider) registryClass.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception unused) {
                            // Any failure in the lookup, the invoke or the cast lands here, and
                            // the null leads to EMPTY below.
                            emptyRegistryProvider = null;
                        }
                    }
                    if (emptyRegistryProvider == null) {
                        emptyRegistryProvider = EMPTY;
                    }
                    instance = emptyRegistryProvider;
                }
            }
        }
        return emptyRegistryProvider;
    }
}
