// Stand-in for merged static functions:
//   tagged(first, second)           = kotlin `to` (a Pair)
//   launch(scope, context, start, block, mask) = kotlinx.coroutines.launch (the $default form)
//   lifecycleScope(owner)           = androidx.lifecycle.lifecycleScope (AppUtils.getOrCreateState)
package unnamed;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class KtUtils {
    public static <A, B> Pair<A, B> tagged(A first, B second) {
        return new Pair<>(first, second);
    }

    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return qu.w(scope, context, start, block, mask);
    }

    public static CoroutineScope lifecycleScope(LifecycleScope owner) {
        return AppUtils.getOrCreateState(owner);
    }
}
