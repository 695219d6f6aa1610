// Stand-in for kotlin.ResultKt.createFailure and IntrinsicsKt.intercepted; also the AppCompat
// colour-state-list lookup (ContextCompat.getColorStateList) merged under this name.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class InternalUtils {
    /** The boxed failure value a continuation is resumed with (Result.failure(exception)). */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** The colour state list of a resource, or null when it cannot be loaded. */
    public static ColorStateList getColorStateList(Context context, int resourceId) {
        try {
            return context.getColorStateList(resourceId);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
