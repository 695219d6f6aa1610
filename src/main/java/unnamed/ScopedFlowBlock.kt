package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector that cancels the child started for the previous value and waits for it
 * before starting a new child for the latest value.
 */
class ScopedFlowBlock<T>(
    val holder: ErrorHolder,
    val context: CoroutineScope,
    val collector: BlockCollector,
    val delegate: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        holder.job?.let { oldJob ->
            oldJob.cancel(LightweightCancellationException("Child of the scoped flow was cancelled"))
            // Waits until the cancelled child has finished, so the previous child never runs at
            // the same time as the new one.
            oldJob.join()
        }
        // UNDISPATCHED runs the new child in the caller's thread up to its first suspension,
        // before emit returns.
        holder.job = context.launch(start = CoroutineStart.UNDISPATCHED) {
            collector(delegate, value)
        }
    }
}
