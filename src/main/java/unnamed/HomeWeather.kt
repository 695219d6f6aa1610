package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.dalneria.launcher.feature.home.MainActivity
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** The home weather card's loads, and the device location's city for the weather. */
object HomeWeather {
    /**
     * Loads the current city's weather (WeatherFetcher: cache, backoff, one load per city) into
     * the home view model's weather.state, which the card renders; until it answers, the card
     * shows the weather stored last when it is the current city's.
     */
    @JvmStatic
    fun refresh(activity: MainActivity) {
        val viewModel = activity.viewModel ?: return
        WeatherStore.attach(activity)
        val city = CityNameUtils.resolver.resolve(activity).currentCity
        val immediate = viewModel.holder.isCompact()
        WeatherRepository.getLatestCachedWeather()?.takeIf { it.cityName == city }?.let {
            viewModel.weather.state.value = uiStateOf(city, it, immediate)
        }
        KtUtils.lifecycleScope(activity).launch {
            val result = WeatherFetcher(city, activity.applicationContext).fetch()
            viewModel.weather.state.value = uiStateOf(city, result, immediate)
        }
    }

    /** The card's line: the condition and temperature (cached ones after a failure), else the error. */
    @JvmStatic
    fun uiStateOf(city: String, result: TeachingRule, immediate: Boolean): WeatherUiState {
        val now = result.action
        return WeatherUiState(city, if (now != null) "${now.weather} ${now.temperature}°" else result.description ?: "", immediate)
    }

    /** The city of the last known location, else of a new fix (geocoded, normalized), or null. */
    @JvmStatic
    @SuppressLint("MissingPermission")
    suspend fun locateCity(context: Context): LocatedCity? = withContext(Dispatchers.IO) {
        runCatching {
            val manager = context.getSystemService(LocationManager::class.java) ?: return@runCatching null
            val location = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER, LocationManager.GPS_PROVIDER)
                .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
                .maxByOrNull { it.time } ?: freshLocation(manager) ?: return@runCatching null
            if (!Geocoder.isPresent()) return@runCatching null
            val geocoder = Geocoder(context, Locale.CHINA)
            val address = if (Build.VERSION.SDK_INT >= 33) {
                geocode(geocoder, location)
            } else {
                @Suppress("DEPRECATION")
                geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            } ?: return@runCatching null
            val name = CityNameUtils.normalize(address.locality ?: address.subAdminArea ?: address.adminArea)
            if (name.isEmpty()) null else LocatedCity(name, location.latitude, location.longitude)
        }.getOrNull()
    }

    /** The first address of a fix from the API 33+ geocoder (RobotPackageUtils.reverseGeocode); null on an error. */
    private suspend fun geocode(geocoder: Geocoder, location: Location): Address? = suspendCancellableCoroutine { cont ->
        RobotPackageUtils.reverseGeocode(geocoder, location.latitude, location.longitude, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) = cont.resume(addresses.firstOrNull())
            override fun onError(errorMessage: String?) = cont.resume(null)
        })
    }

    /** One new fix from the network (else GPS) provider, awaited up to 10 s; null without one. */
    @SuppressLint("MissingPermission")
    private suspend fun freshLocation(manager: LocationManager): Location? {
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) } ?: return null
        var listener: LocationUpdateListener? = null
        return try {
            withTimeoutOrNull(10_000L) {
                suspendCancellableCoroutine<Location> { cont ->
                    val l = LocationUpdateListener(PendingLocationResult(cont))
                    listener = l
                    manager.requestLocationUpdates(provider, 0L, 0f, l, Looper.getMainLooper())
                }
            }
        } finally {
            listener?.let { manager.removeUpdates(it) }
        }
    }
}
