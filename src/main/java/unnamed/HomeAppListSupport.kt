package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import java.text.Collator

/** The entry kinds of home items (PackageModel.APP is CallEntryType.APP). */
typealias PackageModel = CallEntryType

/** The list the fixed home tiles are appended to. */
typealias HomeItemList = MutableList<HomeAppItem>

/** The process-wide home app repository (HomeAppRepository.getInstance). */
typealias AppRepository = HomeAppRepository

/** The single repository of the process, created under the companion's lock. */
fun HomeAppRepository.Companion.getInstance(context: Context): HomeAppRepository {
    instance?.let { return it }
    synchronized(lock) {
        return instance ?: HomeAppRepository(context.applicationContext ?: context).also { instance = it }
    }
}

/** Drops the cached home list, so the next load reads the packages and order again. */
fun HomeAppRepository.invalidate() {
    activeCount.incrementAndGet()
    visible = true
    pendingCount.incrementAndGet()
    enabled = true
}

// The names AppListLoader and UniqueAppListLoader use for the repository's members.

/** The lock (and cache) of the home list load. */
val HomeAppRepository.resultItems: StateStore
    get() = primaryStore

/** The lock (and cache) of the all-apps load. */
val HomeAppRepository.pendingItems: StateStore
    get() = secondaryStore

/** The cached list of all launchable apps, held by pendingItems. */
@Suppress("UNCHECKED_CAST")
var HomeAppRepository.pinnedPackages: List<RawApp>?
    get() = secondaryStore.cached as List<RawApp>?
    set(value) {
        secondaryStore.cached = value
    }

/** The source all launchable apps are read from. */
val HomeAppRepository.store: AppInfoProvider
    get() = appInfoProvider

fun HomeAppRepository.addDefaultItems(targetItems: HomeItemList) = appendDefaultItems(targetItems)

/** A home item in the names AppListLoader passes (the Java constructor takes no named arguments). */
fun HomeAppItem(packageName: String, label: String, entryType: CallEntryType): HomeAppItem =
    HomeAppItem(packageName, label, entryType, null)

val HomeAppItem.label: String
    get() = appName

/**
 * Every app with a launcher activity, except this app: one entry per package (its first launcher
 * activity), labelled by the application.
 */
fun getLaunchablePackages(context: Context): List<RawApp> {
    val packageManager = context.packageManager
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    val resolved: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= 33) {
        packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L))
    } else {
        packageManager.queryIntentActivities(intent, 0)
    }
    val apps = LinkedHashMap<String, RawApp>()
    for (info in resolved) {
        val activityInfo = info.activityInfo ?: continue
        val packageName = activityInfo.packageName ?: continue
        if (packageName == context.packageName || packageName in apps) continue
        val label = runCatching { activityInfo.applicationInfo.loadLabel(packageManager).toString() }
            .getOrNull()?.takeIf { it.isNotBlank() } ?: info.loadLabel(packageManager).toString()
        apps[packageName] = RawApp(packageName, label)
    }
    return apps.values.toList()
}

/**
 * The keys in the saved order: those named in order first, in that order; the others (newly
 * chosen apps) after them, by label in the device's collation.
 */
fun List<AppKey>.applyOrder(order: List<String>): List<AppKey> {
    val position = HashMap<String, Int>()
    order.forEachIndexed { index, packageName -> position.putIfAbsent(packageName, index) }
    val (ordered, rest) = partition { it.packageName in position }
    val collator = Collator.getInstance()
    return ordered.sortedBy { position[it.packageName] } +
        rest.sortedWith { a, b -> collator.compare(a.label, b.label) }
}

/**
 * The order to save: this (the apps shown, in their order), then the saved packages not shown now
 * (not installed at the moment), so they keep a place when they come back.
 */
fun List<String>.mergeOrder(saved: List<String>): List<String> {
    val merged = LinkedHashSet(this)
    merged.addAll(saved)
    return merged.toList()
}
