package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the launchable apps of the repository (UniqueAppListLoader: distinct, by label, cached
 * until invalidated) as picker entries, unchecked (CoroutineTask 5 ticks the chosen ones). Run
 * through withContext; the warm-up at start (CoroutineTask 6) fills the cache.
 */
class EntryLoader(
    private val repository: HomeAppRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return UniqueAppListLoader(repository).load().map { AppEntry(it.packageName, it.appName, false) }
    }
}
