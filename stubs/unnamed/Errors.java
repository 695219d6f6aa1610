// Stand-in for kotlin.jvm.internal.Intrinsics / kotlin error helpers: every method throws.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Errors {
    /** error(message). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** error(message + value), as in "Inconsistent state $state". */
    public static void illegalStateFor(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** A class could not be instantiated reflectively: "message + class name", with the cause. */
    public static void instantiationFailed(String message, Class<?> type, Throwable cause) {
        throw new RuntimeException(message + type, cause);
    }
}
