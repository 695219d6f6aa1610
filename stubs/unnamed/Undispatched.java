// Stand-in for kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturn: runs the
// block in the caller's frame with coroutine as completion and returns its result, or
// COROUTINE_SUSPENDED when it suspended or still waits for children.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class Undispatched {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object startOrReturn(ScopeJob coroutine, boolean alwaysRethrow, Object receiver, Combiner block) {
        Object result;
        try {
            result = ((Function2) (Object) block).invoke(receiver, (Continuation) coroutine);
        } catch (Throwable failure) {
            result = new HandledFailure(failure, false);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (result == suspended) {
            return suspended;
        }
        Object state = coroutine.makeCompletingOnce(result);
        if (state == AppUtils.COMPLETING_WAITING_CHILDREN) {
            return suspended;
        }
        coroutine.afterUndispatchedCompletion();
        if (state instanceof HandledFailure) {
            Throwable cause = ((HandledFailure) state).cause;
            // Without alwaysRethrow, a timeout of this very coroutine surfaces the block's result.
            if (!alwaysRethrow && cause instanceof TimeoutFailure && ((TimeoutFailure) cause).coroutine == coroutine) {
                if (result instanceof HandledFailure) {
                    throw sneaky(((HandledFailure) result).cause);
                }
                return result;
            }
            throw sneaky(cause);
        }
        return AppUtils.extractValue(state);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
