package unnamed

import java.util.HashMap
import kotlinx.coroutines.Deferred

/**
 * A city's running weather load (WeatherFetcher), kept in RequestRegistry.entries under the city
 * until DeferredAction 1 releases it once the load ends.
 */
class RegistryEntry(@JvmField val load: Deferred<TeachingRule>) : CompletionTarget {
    val isActive: Boolean get() = load.isActive

    suspend fun await(): TeachingRule = load.await()
}

/** The running weather loads by city, guarded by lock (WeatherRepository.refreshMutex); SuspendTask case 6 releases one. */
object RequestRegistry {
    @JvmField val lock = MutexImpl()
    @JvmField val entries = HashMap<String?, RegistryEntry>()
}
