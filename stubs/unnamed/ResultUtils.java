// Stand-in for kotlin.Result.exceptionOrNull / throwOnFailure and Intrinsics.checkNotNull, for the
// boxed outcomes the callers keep in an Object: kotlin's own Result.Failure and the app's and
// stand-in failure boxes (FailureResult, Failure, CaughtFailure).
package unnamed;

import java.util.Objects;
import kotlin.Result;

public final class ResultUtils {
    /** The exception of a failed outcome, or null when the outcome is a value. */
    public static Throwable exceptionOrNull(Object outcome) {
        if (outcome instanceof Result.Failure) {
            return ((Result.Failure) outcome).exception;
        }
        if (outcome instanceof FailureResult) {
            return ((FailureResult) outcome).exception;
        }
        if (outcome instanceof Failure) {
            return ((Failure) outcome).exception;
        }
        if (outcome instanceof CaughtFailure) {
            return ((CaughtFailure) outcome).exception;
        }
        return null;
    }

    /** Rethrows the exception of a failed outcome. */
    public static void throwOnFailure(Object outcome) {
        Throwable exception = exceptionOrNull(outcome);
        if (exception != null) {
            sneakyThrow(exception);
        }
    }

    public static Object requireNonNull(Object value) {
        return Objects.requireNonNull(value);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
