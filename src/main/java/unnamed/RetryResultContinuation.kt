package unnamed

class RetryResultContinuation(
    private val repository: CallScheduler,
    private val retries: Int,
) {

    suspend fun fetchWithFallback(defaultVal: Boolean): NamedValue {
        val result = try {
            repository.load(defaultVal)
        } catch (throwable: Throwable) {
            val nextRetry = if (defaultVal) {
                repository.counter().currentCount()
            } else {
                retries
            }
            LoadFailure(throwable, nextRetry)
        }
        return NamedValue(result, defaultVal)
    }

    suspend fun fetchInfo(defaultVal: Boolean): CallInfo {
        val value = repository.fetchLatest()
        return CallInfo(
            value?.hashCode() ?: 0,
            if (defaultVal) repository.counter().currentCount() else retries,
            value,
        )
    }
}
