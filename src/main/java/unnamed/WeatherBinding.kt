/*
 * Finds every view of the page once, when the binding is built, and keeps them in fields that Java
 * callers read directly; inflate builds the whole view tree from the layout before the lookups
 * run.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalneria.launcher.R

/** The views of activity_weather_detail. */
class WeatherBinding(@JvmField val root: View) {
    /**
     * The !! makes construction fail at once with an exception if the inflated layout lacks any of
     * these ids, rather than leaving a null field.
     */
    @JvmField val hero: View = root.findViewById<View>(R.id.weather_hero)!!
    @JvmField val city: TextView = root.findViewById<TextView>(R.id.weather_detail_city)!!
    @JvmField val switchCity: View = root.findViewById<View>(R.id.weather_switch_city)!!
    @JvmField val condition: TextView = root.findViewById<TextView>(R.id.weather_detail_condition)!!
    @JvmField val temperature: TextView = root.findViewById<TextView>(R.id.weather_detail_temperature)!!
    @JvmField val info: TextView = root.findViewById<TextView>(R.id.weather_detail_info)!!
    @JvmField val message: TextView = root.findViewById<TextView>(R.id.weather_detail_message)!!
    @JvmField val days: LinearLayout = root.findViewById<LinearLayout>(R.id.weather_days)!!

    companion object {
        /**
         * Inflates with no parent and without attaching, so any layout_ attributes on the layout's
         * root view are not applied.
         */
        @JvmStatic
        fun inflate(activity: Activity) = WeatherBinding(activity.layoutInflater.inflate(R.layout.activity_weather_detail, null, false))
    }
}
