package unnamed

import android.content.Context

/** Loads the weather detail of a city: by its coordinates when known, else by its name. */
object DetailLoader {
    suspend fun load(key: String, context: Context): TeachingRule = WeatherRepository.fetchWeatherByCity(key, context)

    suspend fun loadWithSelection(key: String, lat: Double, lon: Double, context: Context): TeachingRule =
        WeatherRepository.fetchWeatherByLocation(key, lat, lon, context)
}
