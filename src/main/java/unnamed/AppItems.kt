package unnamed

/**
 * The Kotlin names of the app manager's row (also the option CoroutineTask 5 builds) and adapter
 * (loadAppItemIcon).
 */
typealias AppItem = AppEntry
typealias AppOption = AppEntry
typealias AppItemAdapter = AppAdapter

/** The Kotlin names of the home grid's item, card and adapter (loadLauncherEntryIcon). */
typealias LauncherEntry = HomeAppItem
typealias LauncherEntryHolder = CardItemViewHolder
typealias LauncherEntryAdapter = AppGridAdapter

/** An item's key; a card records the key of the item it is bound to (lastItemId). */
internal val HomeAppItem.key: Long get() = hashKey
internal val CardItemViewHolder.boundKey: Long get() = lastItemId
internal val AppGridAdapter.disableAnimations: Boolean get() = settings.lowPerformance

/** The takeWhile predicate of FilteredFlow: a kind-1 task run on [value] (not an empty value). */
internal fun BackgroundTask.matches(value: Any?): Boolean = (create(null, value) as BackgroundTask).invokeSuspend(Unit) as Boolean
