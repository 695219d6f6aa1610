package unnamed

import kotlinx.coroutines.yield

/** Forwards each value, tagged with [bufferSize], to [upstream] and then yields. */
internal class DelegatingFlowCollector<T : Any>(
    private val upstream: BufferSink<BufferedValue<T?>>,
    private val bufferSize: Int,
) : ContinuationState {
    override suspend fun emit(value: Any?) {
        upstream.send(BufferedValue(bufferSize, value as T?))
        // Yielding after each send lets other coroutines run before the next value.
        yield()
    }
}
