package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A list screen's model: listState holds the list's UI state (EmptyListState, LoadedListState or
 * FailedListState) loaded from loader (ItemSource, ItemQuery); detailState the detail of one key,
 * read for the current selection of detailSource (SelectionStore, Context). pendingKey names the
 * detail request in flight.
 */
class ListViewModel(source: ItemSource, query: ItemQuery, selections: SelectionStore, context: Context, private val scope: CoroutineScope) {
    val loader = PairTask(0, source, query)
    val detailSource = PairTask(0, selections, context)
    val listState = AtomicStateRef(null)
    val detailState = AtomicStateRef(null)
    @Volatile var pendingKey: String? = null

    /** Loads the list (LauncherTask kind 7); fallback is shown when the source has nothing. */
    fun load(fallback: List<*>) = scope.launch { LauncherTask(this@ListViewModel, fallback, null, 7).invoke(this) }

    /** Loads the detail of key (LauncherTask kind 8) unless the same key is already loading. */
    fun loadDetail(key: String) {
        if (pendingKey == key) return
        pendingKey = key
        scope.launch { LauncherTask(this@ListViewModel, key, null, 8).invoke(this) }
    }
}

/** The source of a list's items; load runs on the IO dispatcher. */
fun interface ItemSource { fun load(query: ItemQuery): List<*> }

/** What a list shows: the items matching text (blank = all). */
data class ItemQuery(val text: String)

/** Runs an ItemSource's load for a query (LauncherTask kind 7, on Dispatchers.IO). */
class LoadItemsTask(val source: ItemSource, val query: ItemQuery, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> List<*> {
    override suspend fun invoke(scope: CoroutineScope): List<*> = source.load(query)
}

/** List UI states. */
data class EmptyListState(val items: List<*>)
data class LoadedListState(val items: List<*>)
data class FailedListState(val items: List<*>, val message: String)
