// Stand-in for merged static functions (obfuscated name):
//   w(scope, context, start, block, mask) = kotlinx.coroutines.launch (the $default form: mask bit 1
//                                          defaults context, bit 2 defaults start)
//   T(context, block, continuation)       = kotlinx.coroutines.withContext
//   e(radix)                              = kotlin.text.checkRadix
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class qu {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job w(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object T(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Returns radix if it is in 2..36, else throws IllegalArgumentException. */
    public static int e(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
