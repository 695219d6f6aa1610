package unnamed

class SafeFetchContinuation(private val repository: CallScheduler) {

    suspend fun apply2(): NamedValue {
        val result = try {
            repository.load(true)
        } catch (throwable: Throwable) {
            val retryCount = repository.counter().currentCount()
            LoadFailure(throwable, retryCount)
        }
        return NamedValue(result, true)
    }
}
