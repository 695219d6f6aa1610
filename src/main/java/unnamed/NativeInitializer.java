package unnamed;

/**
 * Marks a class whose loading initializes the native side (NativeLoader runs NativeMethods.init
 * from its static initializer).
 */
public interface NativeInitializer {
}
