package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Flow body: stores the next id of the scheduler's limiter in [counter], emits the key and, when
 * [notify] is set, posts a CallInfo (key hash, id, key) to the scheduler's events.
 */
internal class RetryCounter(
    private val counter: Ref.IntRef,
    private val scheduler: CallScheduler,
    private val key: Any?,
    private val notify: Boolean,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val target = key
        val limiter = scheduler.limiter()
        // The id is stored before emitting, so code that reads counter after emit sees this call's
        // id.
        counter.element = limiter.state.ids.incrementAndGet()
        collector.emit(target)
        if (notify) {
            // A null key is reported with hash 0.
            scheduler.events.tryEmit(CallInfo(target?.hashCode() ?: 0, counter.element, target))
        }
    }
}
