package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The contact view model under the names its Kotlin callers use: contacts = itemsState,
// state = eventChannel, reload() = restartJob().
typealias ContactEditorModel = SettingsViewModel

val SettingsViewModel.contacts: AtomicStateRef get() = itemsState
val SettingsViewModel.state: EventBuffer get() = eventChannel
fun SettingsViewModel.reload() = restartJob()
val SettingsViewModel.settings: SettingsViewModel get() = this
fun SettingsViewModel.saveContact(contact: CallRequest, completion: Continuation<*>): Any? { database.dao.upsert(contact); return Unit }
fun AtomicStateRef.update(value: Any?) { updateState(null, value) }

/** Reads the saved phone contacts of the view model's database (run on the IO dispatcher). */
class ContactLoader(val model: SettingsViewModel, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = model.database.dao.all().filter { it.type == CallType.PHONE }
}

/** CoroutineTask case 10's import step on the IO dispatcher: LauncherTask kind 10 adds the entries. */
@Suppress("UNUSED_PARAMETER")
fun BackgroundTask(source: ImportSource, model: ContactEditorModel, completion: Continuation<Any?>?, kind: Int) =
    LauncherTask(source, ContactRepository(model.database), null, kind)
