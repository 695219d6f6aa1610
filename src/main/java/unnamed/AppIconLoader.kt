package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** App icons for lists: LauncherTask kind 9 (size clamped and rounded, memory, disk, package). */
object AppIconLoader {
    @JvmStatic
    suspend fun loadIcon(context: Context, packageName: String, size: Int): Bitmap? =
        LauncherTask(size, context, packageName, null).invoke(null) as Bitmap?

    /**
     * Loads the icon of a home card's app on the IO dispatcher and shows it if the card is still
     * bound to that app; with no icon, the system's default app icon.
     */
    @JvmStatic
    fun bindIcon(
        scope: CoroutineScope,
        context: Context,
        holder: CardItemViewHolder,
        adapter: AppGridAdapter,
        item: HomeAppItem,
        size: Int,
    ): Job = scope.launch(Dispatchers.Main) {
        val packageName = item.packageName
        val bitmap = withContext(Dispatchers.IO) { runCatching { loadIcon(context, packageName, size) }.getOrNull() }
        val position = holder.bindingAdapterPosition
        if (position == -1 || position >= adapter.itemCount()) return@launch
        if (adapter.itemAt(position).packageName != packageName) return@launch
        if (bitmap != null) {
            holder.icon.setImageBitmap(bitmap)
        } else {
            holder.icon.setImageResource(android.R.drawable.sym_def_app_icon)
        }
        if (adapter.settings.lowPerformance) {
            holder.icon.alpha = 1.0f
        } else {
            holder.icon.animate().alpha(1.0f).setDuration(120L).start()
        }
    }
}
