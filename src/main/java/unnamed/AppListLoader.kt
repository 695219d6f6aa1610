/*
 * Builds the home screen's app list under the holder's resultItems mutex. When visible is false
 * and a list is cached, it returns the cached list. Otherwise it queries launchable apps and maps
 * them to HomeAppItem entries. It orders them by the stored order and puts default items first. It
 * saves the order when it changed, and caches the new list only if activeCount stayed the same
 * during the load.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

class AppListLoader(
    private val initialLoader: HomeAppRepository,
    private val initialHolder: AppListHolder,
) {
    suspend fun load(): List<HomeAppItem> =
        with(initialLoader) {
            with(initialHolder) {
                // The trace is ended on both return paths: the cached one and the freshly built
                // one.
                TraceUtils.beginTrace("oldlauncher.home.app_list.load")
                resultItems.withLock {
                    if (!visible) {
                        itemList?.let { cachedItems ->
                            TraceUtils.endTrace(
                                appContext,
                                "oldlauncher.home.app_list.load",
                            )
                            return@withLock cachedItems
                        }
                    }

                    // Snapshot of the invalidation counter, taken before any querying starts.
                    val initialCount = activeCount.get()
                    val pinnedPackages = settings.pinnedPackages()
                    val mappedApps =
                        queryLaunchableApps(pinnedPackages)
                            .map { app ->
                                HomeAppItem(
                                    packageName = app.packageName,
                                    label = app.appName,
                                    entryType = PackageModel.APP,
                                )
                            }
                    // Lookup table by package name; if two apps share a package, associateBy keeps
                    // the later one.
                    val appsByPackage =
                        mappedApps.associateBy { app -> app.packageName }
                    val appKeys =
                        mappedApps.map { app ->
                            AppKey(
                                packageName = app.packageName,
                                label = app.label,
                            )
                        }
                    // Keys are applied to the stored order, then mapped back to full items through
                    // appsByPackage.
                    val orderedApps =
                        appKeys.applyOrder(settings.order())
                    val items =
                        buildList {
                            // Default items always come before every ordered app.
                            addDefaultItems(this)

                            // An ordered key with no entry in appsByPackage is skipped rather than
                            // added.
                            orderedApps.forEach { app ->
                                appsByPackage[app.packageName]?.let(::add)
                            }
                        }
                    val refreshedOrder =
                        orderedApps.map(AppKey::packageName)

                    // The order is saved under "app_order" only when updateOrder returns true.
                    if (settings.updateOrder(refreshedOrder.mergeOrder(settings.order()))) {
                        save("app_order")
                    }

                    // Only publish the result if no invalidation happened while loading.
                    if (initialCount == activeCount.get()) {
                        itemList = items
                        visible = false
                    }

                    TraceUtils.endTrace(appContext, "oldlauncher.home.app_list.load")
                    return@withLock items
                }
            }
        }
}
