// Stand-in for kotlin.jvm.internal.Intrinsics / kotlin error helpers: every method throws.
package unnamed;

import java.util.NoSuchElementException;
import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** first()/single() on an element that is not there. */
    public static void unexpectedElement() {
        throw new NoSuchElementException("no element matches");
    }
}
