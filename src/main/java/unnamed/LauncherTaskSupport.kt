// The app's names that only LauncherTask uses, as the calls it makes.
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import java.io.File

/** The activity that hosts the avatar editor (LauncherTask kind 0). */
typealias HostActivity = android.app.Activity

/** The bitmap caches of AppIconCache under the names LauncherTask gives them. */
object IconCache {
    @JvmField
    val memoryCache = AppIconCache.memoryCache

    /** Decodes uri scaled to fit width x height (blocking); null when it cannot be read. */
    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap? =
        AppIconCache.INSTANCE.load(context.applicationContext, uri, width, height)

    @JvmStatic
    fun cacheFile(context: Context, key: String): File = AppIconCache.getCacheFile(context, key)

    @JvmStatic
    fun writeToDisk(context: Context, key: String, bitmap: Bitmap) = AppIconCache.saveBitmap(context, key, bitmap)
}

/** Dialog building under the name LauncherTask uses (DialogHelper.build). */
object Dialogs {
    @JvmStatic
    fun create(context: Context, view: View, defaultsMask: Int): AppCompatDialog = DialogHelper.build(context, view, defaultsMask)
}

/** PackageManager flags in the form API 33 asks for. */
object ApiCompat {
    @JvmStatic
    fun packageInfoFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0L)
}
