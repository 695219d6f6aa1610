// Stand-in for kotlin.jvm.internal.Intrinsics and the exception helpers of kotlin (check/require
// failures, NoWhenBranchMatchedException): every method throws.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Assertions {
    /** check(false) / error(message). */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** require(false) with a message followed by the offending number. */
    public static void throwIllegalArgument(String message, long value) {
        throw new IllegalArgumentException(message + value);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** error(message). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** check(false) without a message. */
    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }

    /** A branch that cannot be reached. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** Reached only in a state the caller never produces. */
    public static void k() {
        throw new IllegalStateException("a branch that no state reaches");
    }
}
