package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The contact view model under the names its Kotlin callers use: contacts = itemsState,
// state = eventChannel, reload() = reload(true); an import source is the list of entries.
typealias ContactEditorModel = SettingsViewModel
typealias ImportSource = yx

val SettingsViewModel.contacts: AtomicStateRef get() = itemsState
val SettingsViewModel.state: EventBuffer get() = eventChannel
fun SettingsViewModel.reload() = reload(true)
val SettingsViewModel.settings: SettingsViewModel get() = this
fun SettingsViewModel.saveContact(contact: CallRequest, completion: Continuation<*>): Any? { database.dao.upsert(contact); return Unit }
fun AtomicStateRef.update(value: Any?) { updateState(null, value) }

/** Reads the saved contacts of the view model's database (run on the IO dispatcher). */
class ContactLoader(val model: SettingsViewModel, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = model.database.dao.all()
}
