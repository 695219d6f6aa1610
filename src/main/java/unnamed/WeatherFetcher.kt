/*
 * Returns a weather result for one city from the first usable source: a fresh cached entry, a
 * backoff answer while the city's retry time is pending, or a background load shared per city.
 * When a context is given, each path reports its result along with the start time.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

class WeatherFetcher(
    private val city: String,
    private val context: Context?,
) {
    suspend fun fetch(): TeachingRule {
        Trace.beginTrace("oldlauncher.home.weather.request")
        val startedAtMs = SystemClock.elapsedRealtime()
        // Surrounding spaces are dropped, and blank input takes the default city.
        val normalizedCityName = city.trim().ifEmpty { "北京" }
        val cachedWeatherBeforeLock = WeatherRepository.fetchMutex.withLock {
            WeatherRepository.findCachedWeather(normalizedCityName)?.takeIf {
                // A cached entry counts only if it is under 30 minutes old (1,800,000 ms) and has
                // at least four items and a tag; a 29-minute entry with three items is rejected.
                WeatherRepository.clock() - it.timestamp < 1_800_000L &&
                    it.items.size >= 4 &&
                    it.tags.isNotEmpty()
            }
        }
        if (cachedWeatherBeforeLock != null) {
            return cachedWeatherBeforeLock.markCached(true)
                .also { context?.let { ctx -> WeatherRepository.reportWeatherResult(ctx, it, startedAtMs) } }
        }
        val backoffUntilMs = synchronized(WeatherRepository) {
            WeatherRepository.retryAfterTimes[normalizedCityName]
        }
        // Backoff prefers the stored entry, unchecked for age, over a bare error result.
        if (backoffUntilMs != null && WeatherRepository.clock() < backoffUntilMs) {
            return (WeatherRepository.findCachedWeather(normalizedCityName)
                ?.let { CachedWeatherRule(weather = it.markCached(true), errorKind = ErrorKind.Backoff, errorMessage = "天气请求稍后重试") }
                ?: WeatherErrorRule(cityName = normalizedCityName, errorKind = ErrorKind.Backoff, errorMessage = "天气请求稍后重试"))
                .also { context?.let { ctx -> WeatherRepository.reportWeatherResult(ctx, it, startedAtMs) } }
        }
        // Requests for the same city share one running load.
        val deferred = WeatherRepository.refreshMutex.withLock {
            // Only an active load is joined; a completed or cancelled one is replaced.
            WeatherRepository.pendingRequests[normalizedCityName]
                ?.takeIf { it.isActive }
                ?: RegistryEntry(WeatherRepository.scope.async(Dispatchers.IO) {
                    WeatherRepository.loadWeather(normalizedCityName, null, null)
                }).also { pending ->
                    WeatherRepository.pendingRequests[normalizedCityName] = pending
                    // DeferredAction 1 drops only this load, so a newer one stored for the city stays.
                    pending.load.invokeOnCompletion { DeferredAction(1, normalizedCityName, pending).invoke(it) }
                }
        }
        // A failed load rethrows here, and cancelling this caller leaves the repository-scoped
        // load running.
        return deferred.await()
            .also { context?.let { ctx -> WeatherRepository.reportWeatherResult(ctx, it, startedAtMs) } }
    }
}
