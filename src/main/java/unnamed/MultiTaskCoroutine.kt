/*
 * Suspending helpers do background work for launcher screens and an accessibility service, then
 * write the results back into their callers' state. The avatar loaders apply a decoded photo only
 * if the view and URI are still current, so a late result cannot overwrite a newer photo. The
 * weather helpers fetch data, store it in the activity's per-city map and re-render. Adding a city
 * also saves the city list.
 */
package unnamed

import android.accessibilityservice.AccessibilityService
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import com.google.android.material.card.MaterialCardView
import com.dalneria.launcher.R
import com.dalneria.launcher.feature.phone.PhoneContactActivity
import com.dalneria.launcher.feature.weather.WeatherCityManagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend inline fun loadPhoneContactAvatar(
    activity: com.dalneria.launcher.feature.phone.PhoneContactActivity,
    view: ImageView,
    uri: String
) {
    // runCatching turns a decode failure into null, so a missing or unreadable photo leaves the
    // view unchanged instead of throwing.
    val bitmap = runCatching {
        ImageDecodeSource.decodeSampledBitmap(activity, Uri.parse(uri), 480, 480)
    }.getOrNull()
    // Only apply the bitmap if the view still shows the same contact photo.
    if (activity.avatarView === view && activity.currentUri == uri && bitmap != null) {
        view.setPadding(0, 0, 0, 0)
        view.setImageBitmap(bitmap)
    }
}

suspend inline fun Mutex.runCombiner(noinline combiner: suspend CoroutineScope.() -> Unit) {
    // The lock is held until coroutineScope returns, and coroutineScope waits for every child the
    // combiner launches, so two combiners never overlap.
    withLock {
        coroutineScope { combiner() }
    }
}

suspend inline fun SelectToSpeakService.recoverWeChatFromHome(session: VideoCallSession) {
    delay(500)
    // After the delay, the work runs only if this session is still the one held in i. Otherwise
    // the call does nothing.
    if (i === session) {
        val fg = t()
        val pkg = fg?.packageName?.toString()
            ?: rootInActiveWindow?.packageName?.toString()
        if (pkg == "com.tencent.mm") {
            val ok = performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
            Q(session, RecoveryAction.RECOVER, "home_back", ok)
        } else {
            // These progress fields are reset before the relaunch so that later steps see the
            // session as fresh.
            session.actionAttempts.clear()
            session.searchTextApplied = false
            session.launcherPrepared = false
            session.resolvedContactTitle = null
            session.moreButtonClickedAt = 0L
            L(
                session,
                LayoutStyle.WAITING_HOME,
                "\u5df2\u56de\u5230\u684c\u9762\uff0c\u6b63\u5728\u91cd\u65b0\u542f\u52a8\u5fae\u4fe1"
            )
            val ok = B()
            if (!ok) {
                o("\u8fd4\u56de\u684c\u9762\u540e\u91cd\u65b0\u6253\u5f00\u5fae\u4fe1\u5931\u8d25")
            }
        }
    }
}

suspend inline fun loadVideoCallAvatar(
    holder: VideoCallHolder,
    view: ImageView,
    uri: String
) {
    val bitmap = runCatching {
        ImageDecodeSource.decodeSampledBitmap(holder.activity, Uri.parse(uri), 480, 480)
    }.getOrNull()
    // Only apply the bitmap if the view still shows the same caller photo.
    if (holder.avatarView === view && holder.currentUri == uri && bitmap != null) {
        view.setPadding(0, 0, 0, 0)
        view.setImageBitmap(bitmap)
        // Unlike the contact loader, this one also removes any color filter once the real photo is
        // shown.
        view.clearColorFilter()
    }
}

suspend inline fun refreshCityWeather(
    activity: WeatherCityManagerActivity,
    name: String
) {
    val current = activity.cityStore().currentLocation()
    // Use coordinates when the city is the current location, otherwise look it up by name.
    val location = current?.takeIf { it.name == name }
    val newWeather = if (location != null) {
        WeatherRepository.fetchWeatherByLocation(name, location.latitude, location.longitude, activity)
    } else {
        WeatherRepository.fetchWeatherByCity(name, activity)
    }
    // The map is keyed by the name passed in, so a refresh replaces that city's earlier entry.
    activity.weatherByCity[name] = newWeather
    activity.renderCities()
}

suspend inline fun addCityFromSearch(
    holder: CityViewHolder,
    city: String,
    activity: WeatherCityManagerActivity,
    dialog: AppDialog
) {
    val weather = WeatherRepository.fetchWeatherByCity(city, activity)
    // A null current() means the city was not found. The title then shows the error, and the card
    // is re-enabled for another try.
    if (weather.current() != null) {
        val store = activity.cityStore()
        val newCity = WeatherCityStore.normalizeCityName(city)
        val saved = store.savedCities().toMutableList()
        // The membership check keeps the list free of duplicates. The normalized name is saved,
        // but the raw name is the key in weatherByCity.
        if (newCity !in saved) {
            saved.add(newCity)
        }
        // The cities are stored as one string joined with the U+001F separator.
        store.prefs.edit().putString("saved_cities", saved.joinToString("\u001F")).apply()
        activity.weatherByCity[city] = weather
        activity.citiesChanged = true
        activity.renderCities()
        dialog.dismiss()
        Toast.makeText(activity, activity.getString(com.dalneria.launcher.R.string.weather_city_added, city), Toast.LENGTH_SHORT).show()
    } else {
        (holder.titleView as TextView).setText(com.dalneria.launcher.R.string.weather_city_not_found)
        (holder.cardView as MaterialCardView).isEnabled = true
    }
}
