// Stand-in for androidx.lifecycle's repeatOnLifecycle (lifecycle-runtime-ktx, an AAR that no
// registry serves), as PhoneContactLoader calls it on its activity: it hands on to the first
// commit's AppUtils.awaitLifecycleBlock, which runs block each time the owner is started, cancels it
// when the owner stops, and returns once the owner is destroyed. That helper knows STARTED only.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import unnamed.AppUtils
import unnamed.Combiner
import unnamed.LifecycleScope

@Suppress("UNCHECKED_CAST")
suspend fun LifecycleScope.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    require(state == Lifecycle.State.STARTED) { "awaitLifecycleBlock repeats work from STARTED only; asked for $state" }
    val repeated = block as Function2<Any?, Any?, Any?>
    AppUtils.awaitLifecycleBlock(this, Combiner { scope, frame -> repeated(scope, frame) })
}
