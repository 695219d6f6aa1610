package unnamed;

/**
 * Entry to the native side. init() runs once per process, however many loaders call it.
 */
public final class NativeMethods {
    private static boolean initialized;

    private NativeMethods() {
    }

    /**
     * Marks the native side initialized. The app ships no native library (there is no jniLibs
     * folder and no System.loadLibrary name in the code), so there is nothing to load: a second
     * call does nothing.
     */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
