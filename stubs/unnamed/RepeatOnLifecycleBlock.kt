// Stand-in for the inner block of androidx.lifecycle's repeatOnLifecycle as LauncherTask case 12
// runs it on the main dispatcher: SuspendTask case 2 is that block, so repeatOnLifecycleBlock
// builds one. SuspendTask takes the repeated block as the plain Function2 that LauncherTask hands
// on.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun repeatOnLifecycleBlock(lifecycle: LifecycleBase, scope: CoroutineScope, block: Function2<*, *, *>, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit {
    val repeated = block as Function2<Any?, Any?, Any?>
    return SuspendTask(lifecycle, scope, repeated, null) as suspend CoroutineScope.() -> Unit
}
