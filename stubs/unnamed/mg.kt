// Stand-in for the inner suspend block of androidx.lifecycle.RepeatOnLifecycleKt (obfuscated mg),
// run by LauncherTask case 12 with Dispatchers.Main: repeats block each time lifecycle reaches
// STARTED (cancelled below it), launching each run in scope, until the lifecycle is destroyed.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatWhileAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class mg(
    private val lifecycle: ix,
    private val scope: CoroutineScope,
    private val block: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        repeatWhileAtLeast(lifecycle, Lifecycle.State.STARTED, scope, block as suspend CoroutineScope.() -> Unit)
    }
}
