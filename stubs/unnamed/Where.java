// Stand-in for kotlin.ResultKt.throwOnFailure: rethrows the failure a frame is resumed with.
package unnamed;

public final class Where {
    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }
}
