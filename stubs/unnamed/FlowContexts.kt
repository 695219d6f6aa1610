// Stand-in for kotlinx.coroutines.flow.internal's context helpers as GuardedFlowCollector names
// them: threadContextElements (contextStateOf) and withContextUndispatched (withUndispatchedContext).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun contextStateOf(context: CoroutineContext): Any? = ThreadContexts.threadContextElements(context)

@Suppress("UNCHECKED_CAST")
suspend fun withUndispatchedContext(newContext: CoroutineContext, value: Any?, countOrElement: Any?, block: suspend (Any?) -> Unit) {
    suspendCoroutineUninterceptedOrReturn<Unit> {
        ThreadContexts.withContextUndispatched(newContext, value, countOrElement, block as Function2<Any?, Any?, Any?>, it)
    }
}
