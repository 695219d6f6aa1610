package unnamed

/*
 * The weather model. A load gives a TeachingRule (a WeatherResult, or CityNotFoundResult when the
 * service does not know the city) whose title is the city, the description the error, the items
 * the days, the tags the hours and the action the current reading.
 */

sealed class WeatherResult : TeachingRule() {
    override fun getTitle(): String? = null
    override fun getDescription(): String? = null
    override fun getItems(): List<Any?> = emptyList()
    override fun getAction(): WeatherNow? = null

    /** The load failed; the last stored data of the city is served (marked cached). */
    class Fallback(@JvmField val weather: WeatherData, errorKind: ErrorKind, @JvmField val errorMessage: String) : WeatherResult() {
        @JvmField val kind = errorKind
        override fun getTitle() = weather.cityName
        override fun getDescription() = errorMessage
        override fun getItems() = weather.daily
        override fun getTags() = weather.hourly
        override fun getAction() = weather.current
    }

    /** The load failed and nothing is stored for the city. */
    class Failure(@JvmField val cityName: String, errorKind: ErrorKind, @JvmField val errorMessage: String) : WeatherResult() {
        @JvmField val kind = errorKind
        override fun getTitle() = cityName
        override fun getDescription() = errorMessage
    }
}

/** A successful load: the city, the service's location key, now, the days and the hours. */
data class WeatherData(
    @JvmField val cityName: String,
    @JvmField val locationKey: String,
    @JvmField val current: WeatherNow,
    @JvmField val daily: List<WeatherForecastDay>,
    @JvmField val hourly: List<Any?>,
    @JvmField val fetchedAtMillis: Long,
    @JvmField val cached: Boolean,
) : WeatherResult() {
    val timestamp: Long get() = fetchedAtMillis
    fun markCached(cached: Boolean) = copy(cached = cached)
    override fun getTitle() = cityName
    override fun getItems() = daily
    override fun getTags() = hourly
    override fun getAction() = current
}

/** One hour of the forecast. */
data class WeatherHourly(@JvmField val time: String, @JvmField val text: String, @JvmField val temperature: Int)

enum class WeatherType { SUNNY, CLOUDY, RAIN, STORM, SNOW, FOG }

/** A city found from the device location. */
data class LocatedCity(@JvmField val name: String, @JvmField val latitude: Double, @JvmField val longitude: Double)

/**
 * The home weather card: the city and its line (condition and temperature, or the error); summary
 * is low-performance mode, in which the card's hint shows without its animation.
 */
data class WeatherUiState(@JvmField val city: String, @JvmField val text: String, @JvmField val summary: Boolean)

typealias CachedWeatherRule = WeatherResult.Fallback
typealias WeatherErrorRule = WeatherResult.Failure
typealias WeatherReport = TeachingRule
typealias WeatherCityStore = CityNameUtils

val WeatherSourceResult.current: WeatherNow get() = now

@Suppress("UNCHECKED_CAST")
val WeatherSourceResult.daily: List<WeatherForecastDay> get() = forecast as List<WeatherForecastDay>

/** The current reading of a result, null when the load gave none. */
fun TeachingRule.current(): WeatherNow? = action
fun TeachingRule.getCurrent(): WeatherNow? = action

private typealias VisualTheme = WeatherVisualTheme

/**
 * The Java theme's constructor with the colour names AppUtils gives (named arguments need a Kotlin
 * function; its first parameter is widened so that it does not clash with the constructor).
 */
fun WeatherVisualTheme(
    type: Enum<WeatherType>, pageStartRes: Int, pageEndRes: Int, heroStartRes: Int, heroMiddleRes: Int, heroEndRes: Int,
    surfaceRes: Int, currentDayStartRes: Int, currentDayEndRes: Int, accentRes: Int, secondaryTextRes: Int, outlineRes: Int,
) = VisualTheme(
    type as WeatherType, pageStartRes, pageEndRes, heroStartRes, heroMiddleRes, heroEndRes, surfaceRes,
    currentDayStartRes, currentDayEndRes, accentRes, secondaryTextRes, outlineRes,
)

/** The diagnostics code of a failed weather load. */
fun errorCodeOf(kind: ErrorKind): String = "WEATHER_" + kind.name.uppercase()
