package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class GuardedFlowCollector private constructor(
    private val kind: Int,
    private val guard: CancellationFlag?,
    private val fallback: FlowCollector<Any?>?,
    private val check: (suspend (Any?) -> Boolean)?,
    private val context: CoroutineContext?,
    private val contextState: Any?,
    private val emitBlock: (suspend (Any?) -> Unit)?,
) : FlowCollector<Any?> {

    // Skips values while the check holds, then passes everything on.
    constructor(
        guard: CancellationFlag,
        fallback: FlowCollector<Any?>,
        check: suspend (Any?) -> Boolean,
    ) : this(0, guard, fallback, check, null, null, null)

    // Emits to the downstream collector inside the given context without dispatching.
    constructor(
        downstream: FlowCollector<Any?>,
        context: CoroutineContext,
    ) : this(1, null, null, null, context, contextStateOf(context), { value -> downstream.emit(value) })

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                if (guard!!.isSet) {
                    fallback!!.emit(value)
                } else if (!check!!.invoke(value)) {
                    guard.isSet = true
                    fallback!!.emit(value)
                }
            }

            else -> withUndispatchedContext(context!!, value, contextState, emitBlock!!)
        }
    }
}
