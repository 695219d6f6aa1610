// Stand-in for kotlinx.coroutines.BuildersKt.launch (static facade).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class Launcher {
    public static StandaloneJob launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, Object block, int defaultsMask) {
        return Coroutines.launch(scope, context, start, block, defaultsMask);
    }
}
