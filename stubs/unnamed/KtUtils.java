// Stand-in for merged static functions:
//   tagged(first, second)           = kotlin `to` (a Pair)
//   launch(scope, context, start, block, mask) = kotlinx.coroutines.launch (the $default form)
//   lifecycleScope(owner)           = androidx.lifecycle.lifecycleScope (AppUtils.getOrCreateState)
package unnamed;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class KtUtils {
    public static <A, B> Pair<A, B> tagged(A first, B second) {
        return new Pair<>(first, second);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static CoroutineScope lifecycleScope(LifecycleScope owner) {
        return AppUtils.getOrCreateState(owner);
    }
}
