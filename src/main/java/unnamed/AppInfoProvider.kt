package unnamed

import android.content.Context

/**
 * Reads installed apps from the package manager for the home repository; kind 0 is the launcher
 * apps. loadAll() lists every launchable app except this one (the repository's store).
 */
class AppInfoProvider(context: Context, @JvmField val kind: Int) {
    @JvmField
    val context: Context = context.applicationContext ?: context

    fun loadAll(): List<RawApp> = getLaunchablePackages(context)
}
