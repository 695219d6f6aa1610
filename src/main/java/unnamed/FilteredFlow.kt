/*
 * A flow collector whose behaviour depends on which constructor built it, recorded in mode. In
 * mode 0 it forwards each value and stores any thrown failure in the ErrorHolder before rethrowing
 * it. In mode 1 it forwards only values the BackgroundTask matches, and at the first mismatch it
 * throws StopCollectionException carrying this collector.
 */
package unnamed

import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow : FlowCollector<Any?> {
    val mode: Int
    val upstream: FlowCollector<Any?>
    /**
     * Holds an ErrorHolder in mode 0 and a BackgroundTask in mode 1; the casts in emit depend on
     * this pairing.
     */
    val target: Serializable

    constructor(flowCollector: FlowCollector<Any?>, errorHolder: ErrorHolder) {
        this.mode = 0
        this.upstream = flowCollector
        this.target = errorHolder
    }

    override suspend fun emit(value: Any?) {
        when (this.mode) {
            0 ->
                try {
                    this.upstream.emit(value)
                } catch (th: Throwable) {
                    // Remember that the failure came from downstream before rethrowing it.
                    (this.target as ErrorHolder).error = th
                    throw th
                }
            else -> {
                if (!(this.target as BackgroundTask).matches(value)) {
                    throw StopCollectionException(this)
                }
                this.upstream.emit(value)
            }
        }
    }

    constructor(task: BackgroundTask, flowCollector: FlowCollector<Any?>) {
        this.mode = 1
        this.upstream = flowCollector
        this.target = task
    }
}
