/*
 * Loading this class runs NativeMethods.init from its static initializer.
 */
package unnamed;

public final class NativeLoader implements NativeInitializer {
    static {
        NativeMethods.init();
    }
}
