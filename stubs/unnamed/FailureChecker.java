// Stand-in for kotlin.Result.exceptionOrNull over a boxed outcome.
package unnamed;

public final class FailureChecker {
    public static Throwable exceptionOrNull(Object outcome) {
        return ResultUtils.exceptionOrNull(outcome);
    }
}
