/*
 * Finds which of a set of requested packages can be launched from a home screen, and adds the two
 * fixed call entries to a home list. queryLaunchableApps first asks the package manager for each
 * package's MAIN/LAUNCHER activity. Only if some packages stay unresolved does it search the full
 * launchable list, on the IO dispatcher. The flags and counters are volatile or atomic, so updates
 * made on one thread are seen on others.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import com.dalneria.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

class HomeAppRepository(context: Context) {
    @Volatile
    var enabled = true
    @JvmField
    @Volatile
    var visible = true
    val pendingCount = AtomicInteger(0)
    @JvmField
    val activeCount = AtomicInteger(0)
    val appContext: Context = context.applicationContext

    val primaryStore = StateStore()
    val secondaryStore = StateStore()
    var items: HomeItemList? = null
    var itemList: List<HomeAppItem>? = null

    val appInfoProvider = AppInfoProvider(context, 0)

    /**
     * An empty set returns at once, with no package manager query.
     */
    suspend fun queryLaunchableApps(packages: Set<String>): List<RawApp> {
        if (packages.isEmpty()) return emptyList()

        // Resolve the launcher activity of each requested package, skipping this app itself.
        val providerContext = appInfoProvider.context
        val packageManager = providerContext.packageManager
        val launchable = ArrayList<RawApp>()
        for (packageName in packages) {
            // The app's own package is never resolved here, so it always counts as unresolved.
            val app: RawApp? = if (packageName != providerContext.packageName) {
                val intent = Intent("android.intent.action.MAIN")
                    .addCategory("android.intent.category.LAUNCHER")
                    .setPackage(packageName)
                // From API 33 the ResolveInfoFlags overload is used; older releases take the plain
                // int flags.
                val resolved: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= 33) {
                    packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L))
                } else {
                    packageManager.queryIntentActivities(intent, 0)
                }
                // Only the first matching activity is used; a package with no launcher activity
                // yields null.
                val activityInfo: ActivityInfo? = resolved.firstOrNull()?.activityInfo
                if (activityInfo != null) {
                    RawApp(
                        Objects.requireNonNull(activityInfo.packageName),
                        activityInfo.applicationInfo.loadLabel(packageManager).toString()
                    )
                } else {
                    null
                }
            } else {
                null
            }
            if (app != null) {
                launchable.add(app)
            }
        }
        val queried = launchable.distinctBy { it.packageName }

        // Despite its name, this holds the packages that were found.
        val missing = queried.mapTo(mutableSetOf()) { it.packageName }
        // Example: for {a, b, c} where only a and b resolve, 2 ≠ 3, so c is looked up in the full
        // list.
        if (missing.size == packages.size) return queried

        // Packages not resolved directly are looked up in the full list of launchable apps.
        val legacy = withContext(Dispatchers.IO) { getLaunchablePackages(appContext) }
            .asSequence()
            .filter { it.packageName in packages }
            .filter { it.packageName !in missing }
            .toList()

        // Directly resolved apps come first, followed by those found in the full list.
        return queried + legacy
    }

    /**
     * Appends the phone entry, then the video entry, with labels taken from string resources.
     */
    fun appendDefaultItems(targetItems: HomeItemList) {
        val ctx = appContext
        targetItems.add(HomeAppItem("phone", ctx.getString(R.string.home_item_phone), CallEntryType.PHONE, R.drawable.ic_home_phone_designed))
        targetItems.add(HomeAppItem("wechat_video", ctx.getString(R.string.home_item_wechat_video), CallEntryType.WECHAT_VIDEO, R.drawable.ic_home_video_designed))
    }

    companion object {
        @Volatile
        var instance: HomeAppRepository? = null
        val lock = InstanceLock()
    }
}
