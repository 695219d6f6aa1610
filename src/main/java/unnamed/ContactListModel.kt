package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The video contacts model (SearchHolder) under the names CoroutineTask cases 17-18 use:
// settings.saveContact saves through it, reload() republishes its contacts, state carries the UI events.
typealias ContactListModel = SearchHolder

val SearchHolder.settings: SearchHolder get() = this
fun SearchHolder.saveContact(contact: CallRequest, completion: Continuation<*>): Any? { save(contact); return Unit }
fun SearchHolder.reload() = contacts.updateState(null, videoContacts())

// The list shown and the UI events of each model, kept beside it.
private val listParts = java.util.WeakHashMap<SearchHolder, kotlin.Pair<AtomicStateRef, EventBuffer>>()
private fun SearchHolder.parts() = synchronized(listParts) { listParts.getOrPut(this) { kotlin.Pair(AtomicStateRef(emptyList<Any?>()), EventBuffer(8)) } }
val SearchHolder.contacts: AtomicStateRef get() = parts().first
val SearchHolder.state: EventBuffer get() = parts().second

/** Reads the video contacts of a model (run on the IO dispatcher). */
class ContactQuery(val model: SearchHolder, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = model.videoContacts()
}
