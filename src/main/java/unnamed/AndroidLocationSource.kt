package unnamed

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * The weather service client. Contract (plain JSON over HTTP):
 *   GET {base}/weather?city=NAME[&lat=LAT&lon=LON]
 *   200 {"locationKey","city","now":{"text","temp","windDir","windScale","humidity","updateTime"},
 *        "daily":[{"date","textDay","textNight","high","low","code"}...4 or more],
 *        "hourly":[{"time","text","temp"}...]}
 *   404 the city is not known (null here); any other status is an API error (a WeatherFailure).
 * The base URL is the system property dalneria.weather.baseUrl, else the weather_base_url string
 * (set by WeatherStore.attach). clock dates a reading the service sends without an update time.
 */
class AndroidLocationSource(private val clock: () -> Long) {
    fun fetchByCity(city: String): WeatherSourceResult? = request("city=" + enc(city))

    fun fetchByLocation(lat: Double, lon: Double, city: String): WeatherSourceResult? =
        request("city=" + enc(city) + "&lat=" + lat + "&lon=" + lon)

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun request(query: String): WeatherSourceResult? {
        val base = System.getProperty(BASE_URL_PROPERTY) ?: baseUrl ?: throw IllegalStateException("天气服务地址未设置")
        val conn = URL(base.trimEnd('/') + "/weather?" + query).openConnection() as HttpURLConnection
        conn.connectTimeout = 8000
        conn.readTimeout = 8000
        try {
            val code = conn.responseCode
            if (code == HttpURLConnection.HTTP_NOT_FOUND) return null
            if (code != HttpURLConnection.HTTP_OK) {
                // The status and body go to the diagnostics log; the message (an API error) to the card.
                val body = runCatching { conn.errorStream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } }.getOrNull()
                val failure = WeatherFailure("天气服务错误 $code", code, body, null, 0)
                DiagnosticLogger.log("[天气] $failure")
                throw IllegalStateException(failure.message)
            }
            val body = conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            return parse(JSONObject(body), clock())
        } finally {
            conn.disconnect()
        }
    }

    companion object {
        const val BASE_URL_PROPERTY = "dalneria.weather.baseUrl"

        @JvmField
        @Volatile
        var baseUrl: String? = null

        /** Reads the contract's body (also the stored form, see WeatherStore). */
        @JvmStatic
        fun parse(json: JSONObject, now: Long): WeatherSourceResult {
            val n = json.getJSONObject("now")
            val update = n.optString("updateTime").ifEmpty {
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(now))
            }
            val current = WeatherNow(
                json.optString("city"), n.getString("text"), n.getInt("temp"),
                n.optString("windDir"), n.optString("windScale"), n.optInt("humidity"), update,
            )
            val days = ArrayList<Any?>()
            val d = json.getJSONArray("daily")
            for (i in 0 until d.length()) {
                val o = d.getJSONObject(i)
                days.add(WeatherForecastDay(o.getString("date"), o.getString("textDay"), o.getString("textNight"),
                    o.getInt("high"), o.getInt("low"), o.optString("code")))
            }
            val hours = ArrayList<Any?>()
            val h = json.optJSONArray("hourly") ?: JSONArray()
            for (i in 0 until h.length()) {
                val o = h.getJSONObject(i)
                hours.add(WeatherHourly(o.getString("time"), o.getString("text"), o.getInt("temp")))
            }
            return WeatherSourceResult(json.getString("locationKey"), current, days, hours)
        }

        /** The contract's body for data (what parse reads back). */
        @JvmStatic
        fun toJson(data: WeatherData): JSONObject {
            val c = data.current
            val days = JSONArray()
            data.daily.forEach {
                days.put(JSONObject().put("date", it.date).put("textDay", it.textDay).put("textNight", it.textNight)
                    .put("high", it.high).put("low", it.low).put("code", it.weatherCode))
            }
            val hours = JSONArray()
            data.hourly.forEach {
                if (it is WeatherHourly) hours.put(JSONObject().put("time", it.time).put("text", it.text).put("temp", it.temperature))
            }
            return JSONObject().put("locationKey", data.locationKey).put("city", c.cityName ?: data.cityName)
                .put("now", JSONObject().put("text", c.weather).put("temp", c.temperature).put("windDir", c.windDirection)
                    .put("windScale", c.windPower).put("humidity", c.humidity).put("updateTime", c.updateTime))
                .put("daily", days).put("hourly", hours)
        }
    }
}
