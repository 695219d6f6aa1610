package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

// The video contacts model (SearchHolder) under the names CoroutineTask cases 17-18 use:
// settings.saveContact saves through it, reload() reads its contacts again, state carries the UI events.
typealias ContactListModel = SearchHolder

/** The video contacts read (CoroutineTask 18): BackgroundTask kind 4 computes SearchHolder.provider. */
typealias ContactQuery = BackgroundTask

val SearchHolder.settings: SearchHolder get() = this
fun SearchHolder.saveContact(contact: CallRequest, completion: Continuation<*>): Any? { save(contact); return Unit }
fun SearchHolder.reload() = reload(true)

// The list shown (null until a read succeeds, and after a failed one) and the UI events of each model, kept beside it.
private val listParts = java.util.WeakHashMap<SearchHolder, kotlin.Pair<AtomicStateRef, EventBuffer>>()
private fun SearchHolder.parts() = synchronized(listParts) { listParts.getOrPut(this) { kotlin.Pair(AtomicStateRef(null), EventBuffer(8)) } }
val SearchHolder.contacts: AtomicStateRef get() = parts().first
val SearchHolder.state: EventBuffer get() = parts().second

/** Hands each list the model reads, and each of its events, to the screen while scope lives. */
fun SearchHolder.observe(scope: CoroutineScope, onList: (List<*>) -> Unit, onEvent: (Any?) -> Unit) {
    scope.launch { contacts.flow.filterNotNull().collect { onList(it as List<*>) } }
    scope.launch { for (event in state) onEvent(event) }
}
