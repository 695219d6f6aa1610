package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the launchable apps of the repository (UniqueAppListLoader: distinct, by label, cached
 * until invalidated) as picker entries, checked when chosen for the home screen. Run through
 * withContext; the warm-up at start (CoroutineTask 6) fills the cache.
 */
class EntryLoader(
    private val repository: HomeAppRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val apps = UniqueAppListLoader(repository).load()
        val selected = AppListHolder.getInstance(repository.appContext).settingsStore.getSelectedPackages()
        return apps.map { AppEntry(it.packageName, it.appName, it.packageName in selected) }
    }
}
