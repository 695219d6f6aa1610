package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** App icons for lists: LauncherTask kind 9 (size clamped and rounded, memory, disk, package). */
object AppIconLoader {
    @JvmStatic
    suspend fun loadIcon(context: Context, packageName: String, size: Int): Bitmap? =
        LauncherTask(size, context, packageName, null).invoke(null) as Bitmap?

    /** Loads a home card's icon (loadLauncherEntryIcon); a failed load leaves the card as it is. */
    @JvmStatic
    fun bindIcon(
        scope: CoroutineScope,
        context: Context,
        holder: CardItemViewHolder,
        adapter: AppGridAdapter,
        item: HomeAppItem,
        size: Int,
    ): Job = scope.launch(Dispatchers.Main) { runCatching { loadLauncherEntryIcon(context, item, size, holder, adapter) } }
}
