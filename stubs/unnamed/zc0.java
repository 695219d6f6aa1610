// Stand-in for kotlin.Result.exceptionOrNull over a boxed outcome.
package unnamed;

public final class zc0 {
    public static Throwable a(Object outcome) {
        return ResultUtils.exceptionOrNull(outcome);
    }
}
