// The flow and lifecycle helpers SettingsContactsLoader calls, as it calls them.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/** Collects flow, handing each value to action (a suspend function of the value). */
@Suppress("UNCHECKED_CAST")
suspend fun collectFlow(flow: Flow<*>, action: Combiner) {
    val body = action as suspend (Any?) -> Any?
    flow.collect { body(it) }
}

/** Returns at once on a destroyed lifecycle; else runs block each time owner is started (AppUtils.awaitLifecycleBlock). */
suspend fun awaitLifecycleBlock(owner: LifecycleScope, block: suspend () -> Unit) =
    AppUtils.awaitLifecycleBlock(owner, object : Combiner {
        @Suppress("UNCHECKED_CAST")
        override fun combine(lhs: Any?, rhs: Any?): Any? = block.startCoroutineUninterceptedOrReturn(rhs as Continuation<Unit>)
    })
