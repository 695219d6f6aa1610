/*
 * Loads weather for a city, by name or by coordinates, and logs each outcome as a diagnostic
 * event. A successful load is kept in memory, saved to an optional store, and clears that city's
 * failure tracking. A null or failed load falls back to a cached copy when one exists. Failures
 * raise a per-city count that sets a growing retry-after time.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException

object WeatherRepository {
    val fetchMutex = Mutex()
    /**
     * Shares the registry's lock instead of owning one, so anything else that takes
     * RequestRegistry.lock excludes the same sections.
     */
    val refreshMutex: Mutex = RequestRegistry.lock
    private val cacheByCity = mutableMapOf<String, WeatherData>()
    /**
     * Consecutive failures per city; read and written only inside synchronized(this), and removed
     * on a successful load.
     */
    private val failureCounts = mutableMapOf<String, Int>()
    /**
     * Per-city time in clock milliseconds, set on each failure to the current time plus the
     * backoff and removed on success.
     */
    val retryAfterTimes = mutableMapOf<String, Long>()
    private val locationSource = AndroidLocationSource { System.currentTimeMillis() }
    val clock: () -> Long = { System.currentTimeMillis() }
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /** The running load of each city (guarded by refreshMutex, which is the registry's lock). */
    val pendingRequests get() = RequestRegistry.entries

    /**
     * Optional persistent store; while null, lookups see only the in-memory entry and saves are
     * skipped.
     */
    @Volatile
    var weatherStore: WeatherStore? = null

    /**
     * Last loaded data for one city at a time, always held with cached set to false.
     */
    @Volatile
    private var cachedWeather: WeatherData? = null

    /**
     * Memory is checked first, and the store only on a city mismatch or empty memory. A store hit
     * replaces the memory entry, so a later lookup for a different city reloads from the store.
     */
    fun findCachedWeather(city: String): WeatherData? {
        val cached = cachedWeather
        if (cached != null && cached.cityName == city) {
            return cached
        }
        return weatherStore?.load(city)?.also { cachedWeather = it.copy(cached = false) }
    }

    suspend fun fetchWeatherByCity(city: String, context: Context): TeachingRule {
        return withContext(Dispatchers.IO) {
            val startedAt = SystemClock.elapsedRealtime()
            val result = loadWeather(city, null, null)
            reportWeatherResult(context, result, startedAt)
            result
        }
    }

    suspend fun fetchWeatherByLocation(city: String, lat: Double, lon: Double, context: Context): TeachingRule {
        return withContext(Dispatchers.IO) {
            val startedAt = SystemClock.elapsedRealtime()
            val result = loadWeather(city, lat, lon)
            reportWeatherResult(context, result, startedAt)
            result
        }
    }

    /**
     * Returns the memory entry whatever its city; otherwise asks the store with a null city and
     * keeps a copy of the result in memory.
     */
    fun getLatestCachedWeather(): WeatherData? {
        cachedWeather?.let { return it }
        weatherStore?.load(null)?.let {
            cachedWeather = it.copy(cached = false)
            return it
        }
        return null
    }

    fun clearCache() {
        cachedWeather = null
        weatherStore?.let { it.preferences.edit().clear().apply() }
        synchronized(this) {
            failureCounts.clear()
            retryAfterTimes.clear()
        }
    }

    /**
     * Returns WeatherData on success. A null fetch gives Fallback when the city has cached data,
     * otherwise CityNotFoundResult. A thrown exception gives Fallback with cached data, otherwise
     * Failure.
     */
    suspend fun loadWeather(city: String, lat: Double?, lon: Double?): TeachingRule {
        return try {
            val fresh = if (lat != null && lon != null) {
                locationSource.fetchByLocation(lat, lon, city)
            } else {
                locationSource.fetchByCity(city)
            }
            when {
                fresh == null -> {
                    // A null fetch result is not counted as a failure, so the failure count and
                    // retry time stay unchanged.
                    val cached = findCachedWeather(city)?.copy(cached = true)
                    if (cached != null) {
                        WeatherResult.Fallback(cached, ErrorKind.Api, "城市查询暂时不可用")
                    } else {
                        CityNotFoundResult(city)
                    }
                }
                else -> {
                    val now = clock()
                    val data = WeatherData(
                        cityName = city,
                        locationKey = fresh.locationKey,
                        current = fresh.current,
                        daily = fresh.daily,
                        hourly = fresh.hourly,
                        fetchedAtMillis = now,
                        cached = false
                    )
                    // The memory entry, the store write and the reset of failure tracking happen
                    // together under fetchMutex, as one step relative to other holders of that
                    // lock.
                    fetchMutex.withLock {
                        cachedWeather = data
                        weatherStore?.save(data)
                        synchronized(this) {
                            failureCounts.remove(city)
                            retryAfterTimes.remove(city)
                        }
                    }
                    data
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val kind = when (e) {
                is IOException -> ErrorKind.Network
                is JSONException -> ErrorKind.Parse
                is IllegalStateException -> ErrorKind.Api
                else -> ErrorKind.Unknown
            }
            val message = e.message ?: "网络请求失败"
            synchronized(this) {
                // Example: a city with two prior failures gets nextCount 3, which takes the else
                // branch, so its retry time is clock() plus 900000 ms.
                val nextCount = (failureCounts[city] ?: 0) + 1
                failureCounts[city] = nextCount
                // Back off longer after repeated failures: 1 min, 5 min, then 15 min.
                retryAfterTimes[city] = clock() + when (nextCount) {
                    1 -> 60_000L
                    2 -> 300_000L
                    else -> 900_000L
                }
            }
            // Only the returned copy is marked cached; the in-memory entry keeps cached false.
            val cached = findCachedWeather(city)?.copy(cached = true)
            if (cached != null) {
                WeatherResult.Fallback(cached, kind, message)
            } else {
                WeatherResult.Failure(city, kind, message)
            }
        }
    }

    /**
     * Closes the request trace, then logs one UsageEvent. Its severity, status text and error code
     * depend on the result type, and any unrecognized type is logged as REPORTED with no error
     * code.
     */
    fun reportWeatherResult(
        context: Context,
        result: TeachingRule,
        startedAt: Long
    ) {
        AndroidTraceBridge.end(context, "oldlauncher.home.weather.request")
        val durationMs = SystemClock.elapsedRealtime() - startedAt
        val safeDuration = if (durationMs < 0) 0L else durationMs

        // The timestamp is the current wall-clock time in UTC, in ISO-8601 form with milliseconds
        // and a literal Z.
        val displayTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date())
        
        val severity: DiagnosticSeverity
        val docStatus: String
        val event: UsageEvent
        val errorCode: String?
        
        when (result) {
            is WeatherData -> {
                severity = DiagnosticSeverity.SUCCESS
                docStatus = if (result.cached) "天气缓存命中" else "天气更新成功"
                errorCode = null
            }
            is WeatherResult.Fallback -> {
                severity = DiagnosticSeverity.ERROR
                docStatus = "天气更新失败，已使用缓存"
                errorCode = errorCodeOf(result.kind)
            }
            is WeatherResult.Failure -> {
                severity = DiagnosticSeverity.ERROR
                docStatus = "天气更新失败"
                errorCode = errorCodeOf(result.kind)
            }
            is CityNotFoundResult -> {
                severity = DiagnosticSeverity.ERROR
                docStatus = "天气城市查询失败"
                errorCode = "WEATHER_CITY_NOT_FOUND"
            }
            else -> {
                severity = DiagnosticSeverity.REPORTED
                docStatus = "天气查询处理中"
                errorCode = null
            }
        }
        
        // Only ERROR severity sets the record code and marks the step and group as errors. SUCCESS
        // and REPORTED are both logged as diagnostic, with a successful step.
        event = UsageEvent(
            type = "天气查询",
            severity = severity,
            status = docStatus,
            message = "[天气] $docStatus",
            error = DiagnosticRecord(
                message = errorCode,
                code = if (severity == DiagnosticSeverity.ERROR) "fetch_weather" else null,
                steps = listOf(
                    EventStep(
                        name = "fetch_weather",
                        label = "获取天气",
                        phase = "request",
                        status = if (severity == DiagnosticSeverity.ERROR) EventStatus.ERROR else EventStatus.SUCCESS,
                        durationMs = safeDuration,
                        timestamp = displayTime
                    )
                )
            ),
            category = EventCategory.WEATHER,
            groupType = if (severity == DiagnosticSeverity.ERROR) UsageEventType.ERROR else UsageEventType.DIAGNOSTIC,
            action = "refresh_weather"
        )
        AndroidDiagnosticLogger.log(context, event)
    }
}
