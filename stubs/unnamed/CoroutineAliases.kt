// Stand-in for kotlinx.coroutines names as the app's Kotlin files use them: typealiases of
// the real kotlinx types (CoroutineStart, the collector/channel names) and of
// DispatcherHolder (MainDispatcherLoader), the small flow/channel helpers they construct
// (BufferedValue, EventBuffer, FlowRelay, RelayCollector, CleanUpAction),
// and CoroutineScopes.coroutineScope.
package unnamed

import kotlinx.coroutines.channels.Channel as KChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow as KFlow
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines.internal.MainDispatcherLoader: its dispatcher is DispatcherHolder's. */
typealias MainDispatcherLoader = DispatcherHolder

/** kotlinx.coroutines.CoroutineStart. */
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart

/** The per-value block of a scoped flow: (collector, value) -> Unit, suspending. */
typealias BlockCollector = suspend (Any?, Any?) -> Any?

/** kotlinx.coroutines.channels.SendChannel: the upstream buffer of a collector. */
typealias BufferSink<E> = SendChannel<E>

/** kotlinx.coroutines.flow.FlowCollector: an emit target. */
typealias EmitTarget = FlowCollector<Any?>

/** kotlinx.coroutines.channels.SendChannel: where a relay forwards values. */
typealias RelayTarget = SendChannel<Any?>

/** A value sent upstream by a buffering collector, with the buffer index it was sent for. */
class BufferedValue<T>(@JvmField val index: Int, @JvmField val value: T) {
    override fun toString(): String = "BufferedValue($index, $value)"
}

/** kotlinx.coroutines.channels.Channel(capacity): a view-model event channel; post = trySend. */
class EventBuffer(capacity: Int) : KChannel<Any?> by KChannel(capacity) {
    fun post(event: Any?) {
        trySend(event)
    }
}

/** A clean-up step run after a DataStore migration (suspend () -> Unit). */
interface CleanUpAction {
    suspend fun run()
}

/** kotlinx.coroutines.coroutineScope as a static facade. */
object CoroutineScopes {
    @JvmStatic
    suspend fun <R> coroutineScope(block: suspend kotlinx.coroutines.CoroutineScope.() -> R): R =
        kotlinx.coroutines.coroutineScope(block)
}

/** A flow (source) whose values are forwarded through sink to a target. */
class FlowRelay(@JvmField val source: KFlow<Any?>, @JvmField val sink: Sink) {
    interface Sink {
        suspend fun send(target: RelayTarget, value: Any?)
    }
}

/** The collector of a relay: every value goes through the relay's sink to target. */
class RelayCollector(
    @JvmField val latest: ValueRef,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val relay: FlowRelay,
    @JvmField val target: RelayTarget,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        relay.sink.send(target, value)
    }
}
