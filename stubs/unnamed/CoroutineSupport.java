// Stand-in for kotlin.ResultKt.throwOnFailure and IntrinsicsKt.intercepted, as used by suspend
// frames: rethrow a failed resume value; get the dispatcher-wrapped continuation of a frame.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineSupport {
    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
