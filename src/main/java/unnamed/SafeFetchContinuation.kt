package unnamed

import kotlin.coroutines.cancellation.CancellationException

class SafeFetchContinuation(private val repository: CallScheduler) {

    suspend fun apply2(): NamedValue {
        val result = try {
            repository.load(true)
        } catch (e: CancellationException) {
            // A cancelled caller stops; it is not a failed load.
            throw e
        } catch (throwable: Throwable) {
            val retryCount = repository.counter().currentCount()
            LoadFailure(throwable, retryCount)
        }
        return NamedValue(result, true)
    }
}
