/*
 * Fills the detail page from one weather result: it picks a theme from the current condition,
 * writes the current reading, then rebuilds the list of day rows. Each row gets a relative day
 * label, a weekday, the day and night conditions, and the high and low. Colours come from resource
 * ids in the chosen theme, which is also kept in theme. The first row is highlighted.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.dalneria.launcher.R
import com.dalneria.launcher.feature.weather.WeatherDetailActivity
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

/**
 * Draws a weather result on the detail page: the current condition, the days (item_weather_day,
 * WeatherDayViewHolder) and the page in the theme of the condition (AppUtils.getWeatherTheme).
 */
class WeatherDetailPresenter(private val activity: WeatherDetailActivity) {
    /** The theme the page was drawn in last. */
    @JvmField
    var theme: WeatherVisualTheme? = null

    fun render(city: String, result: TeachingRule) {
        // Nothing is drawn while the activity has no binding.
        val b = activity.binding ?: return
        val now = result.action
        val days = result.items.filterIsInstance<WeatherForecastDay>()
        // The theme follows the current condition, else the first day's daytime text, else an
        // empty string.
        val t = AppUtils.getWeatherTheme(now?.weather ?: days.firstOrNull()?.textDay ?: "")
        theme = t
        b.city.text = city
        b.condition.text = now?.weather ?: ""
        b.temperature.text = if (now != null) "${now.temperature}°" else ""
        b.info.text = if (now != null) {
            activity.getString(R.string.weather_detail_info, now.windDirection, now.windPower, now.humidity, now.updateTime)
        } else ""
        val message = result.description
        b.message.text = message
        // The message line is hidden when the result has no description or an empty one.
        b.message.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.root.background = gradient(GradientDrawable.Orientation.TOP_BOTTOM, t.pageStart, t.pageEnd)
        b.hero.background = gradient(GradientDrawable.Orientation.TL_BR, t.heroStart, t.heroMiddle, t.heroEnd)
        b.info.setTextColor(color(t.secondaryText))
        b.message.setTextColor(color(t.accent))
        // Old rows are cleared first, so drawing again replaces the list instead of adding to it.
        b.days.removeAllViews()
        val today = LocalDate.now()
        days.forEachIndexed { i, day ->
            val h = WeatherDayViewHolder.bind(activity.layoutInflater.inflate(R.layout.item_weather_day, b.days, false))
            val date = DateParseUtils.parseDate(day.date)
            val ahead = date?.let {
                // Calendar months start at 0, hence the +1. ahead is the number of days from
                // today; a forecast date two days later gives 2. An unparseable date leaves ahead
                // null.
                ChronoUnit.DAYS.between(today, LocalDate.of(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH)))
            }
            h.tvDayRelative.text = when {
                ahead == 0L -> "今天"
                // ahead 1 to 3 indexes the names from 0, so ahead 2 reads RELATIVE_DAY_NAMES[1];
                // other values, or null, show the date's last five characters.
                ahead != null && ahead in 1L..3L -> DateParseUtils.RELATIVE_DAY_NAMES[ahead.toInt() - 1] as String
                else -> day.date.takeLast(5)
            }
            h.tvDayWeekday.text = date?.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINA) ?: ""
            // When day and night conditions match, the text is shown once; otherwise both are
            // joined.
            h.tvDayCondition.text = if (day.textDay == day.textNight) day.textDay else "${day.textDay}转${day.textNight}"
            h.tvDayHigh.text = "${day.high}°"
            h.tvDayLow.text = "${day.low}°"
            h.tvDayLow.setTextColor(color(t.secondaryText))
            // Each day's icon is tinted with the accent of that day's own condition, not the
            // page's theme.
            h.ivDayWeather.setColorFilter(color(AppUtils.getWeatherTheme(day.textDay).accent))
            // The first row gets the current-day gradient; the others get a solid surface fill
            // with a 1-pixel outline.
            h.rootView.background = if (i == 0) {
                gradient(GradientDrawable.Orientation.LEFT_RIGHT, t.currentStart, t.currentEnd)
            } else {
                GradientDrawable().apply {
                    setColor(color(t.surface))
                    setStroke(1, color(t.outline))
                }
            }
            b.days.addView(h.rootView)
        }
    }

    private fun color(res: Int) = activity.getColor(res)

    /**
     * Each resource is resolved to a colour, and the colours become the gradient's stops in the
     * order given.
     */
    private fun gradient(orientation: GradientDrawable.Orientation, vararg res: Int) =
        GradientDrawable(orientation, res.map { color(it) }.toIntArray())
}
