package unnamed

import java.util.UUID
import kotlin.coroutines.Continuation

/**
 * Saves a contact draft (SuspendTask case 5): store.search writes it, onSaved reloads the list
 * and results carries the outcome (EmptyResult = created, Success = updated, ErrorResult).
 */
class EntryEditor(@JvmField val store: Store, private val reload: Runnable) {
    @JvmField val results = EventBuffer(8)

    fun onSaved() = reload.run()

    class Store(private val dao: ContactDao) {
        /** Writes draft: a new WeChat contact named draft.name when entry is null, else entry renamed; key is the phone. */
        fun search(entry: CallRequest?, key: String?, draft: EntryDraft, completion: Continuation<*>): Any? {
            val name = draft.name?.trim().orEmpty()
            require(name.isNotEmpty()) { "name is blank" }
            val phone = key?.trim().orEmpty()
            dao.upsert(entry?.copy(name = name, phone = phone.ifEmpty { entry.phone }, wechatName = draft.extra ?: entry.wechatName, label = name)
                ?: CallRequest(UUID.randomUUID().toString(), name, phone, draft.extra, CallType.WECHAT_VIDEO))
            return kotlin.Unit
        }
    }
}

/** An edited contact: its name, extra (the WeChat name) and the entry edited (null for a new one). */
data class EntryDraft(val name: String?, val extra: String?, val entry: CallRequest?)

/** The editor's outcome when a new contact named name was created. */
class EmptyResult(@JvmField val name: String?)
typealias ErrorResult = RequestFailed
typealias Success = RequestUpdated
val RequestUpdated.INSTANCE: RequestUpdated get() = this
