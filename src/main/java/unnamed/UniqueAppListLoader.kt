/*
 * Loads the raw app list under the repository's pendingItems mutex. When enabled is false and
 * pinnedPackages is set, it returns that cached list. Otherwise it loads every stored app, keeps
 * one per package name and sorts them with AppComparator(5). It caches the result only if
 * pendingCount is unchanged.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

class UniqueAppListLoader(
    private val initialLoader: HomeAppRepository,
) {
    suspend fun load(): List<RawApp> =
        with(initialLoader) {
            pendingItems.withLock {
                if (!enabled) {
                    pinnedPackages?.let { return@withLock it }
                }

                val initialCount = pendingCount.get()
                val items =
                    store.loadAll()
                        .distinctBy(RawApp::packageName)
                        .sortedWith(AppComparator(5))

                // Only publish the result if no invalidation happened while loading.
                if (initialCount == pendingCount.get()) {
                    pinnedPackages = items
                    enabled = false
                }

                return@withLock items
            }
        }
}
