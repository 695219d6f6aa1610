package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The device's city for the weather card, from the last known location and the geocoder. */
object HomeLocation {
    /** The city name (without a trailing 市), or null without a location, permission or match. */
    @JvmStatic
    suspend fun resolveCity(context: Context): String? = withContext(Dispatchers.IO) {
        val location = lastKnownLocation(context) ?: return@withContext null
        runCatching {
            if (!Geocoder.isPresent()) return@runCatching null
            @Suppress("DEPRECATION")
            val address = Geocoder(context, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull() ?: return@runCatching null
            val name = address.locality ?: address.subAdminArea ?: address.adminArea
            name?.trim()?.removeSuffix("市")?.takeIf { it.isNotEmpty() }
        }.getOrNull()
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(context: Context): Location? {
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        return try {
            listOf(LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER, LocationManager.GPS_PROVIDER)
                .mapNotNull { provider -> runCatching { manager.getLastKnownLocation(provider) }.getOrNull() }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }
}
