package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.dalneria.launcher.R
import org.json.JSONObject

/**
 * The last weather of each city ("weather_cache": city_NAME = the contract's body plus fetchedAt,
 * last_city = the city saved last), read back when a load fails.
 */
class WeatherStore(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.applicationContext.getSharedPreferences("weather_cache", Context.MODE_PRIVATE)

    /** The stored weather of city, or of the city saved last when city is null. */
    fun load(city: String?): WeatherData? {
        val name = city ?: preferences.getString("last_city", null) ?: return null
        val raw = preferences.getString("city_$name", null) ?: return null
        return try {
            val json = JSONObject(raw)
            val src = AndroidLocationSource.parse(json, 0L)
            WeatherData(name, src.locationKey, src.current, src.daily, src.hourly, json.getLong("fetchedAt"), false)
        } catch (e: Exception) {
            null
        }
    }

    fun save(data: WeatherData) {
        val json = AndroidLocationSource.toJson(data).put("fetchedAt", data.fetchedAtMillis)
        preferences.edit().putString("city_" + data.cityName, json.toString()).putString("last_city", data.cityName).apply()
    }

    companion object {
        /** Gives the repository its store and the source its base URL (once, from the app). */
        @JvmStatic
        fun attach(context: Context) {
            if (WeatherRepository.weatherStore == null) WeatherRepository.weatherStore = WeatherStore(context)
            if (AndroidLocationSource.baseUrl == null) {
                AndroidLocationSource.baseUrl = context.applicationContext.getString(R.string.weather_base_url)
            }
        }
    }
}
