package unnamed

/** Which contact list a change came from, with the diagnostics category it is logged under. */
enum class ChangeSource(@JvmField val category: EventCategory) { PHONE(EventCategory.PHONE), WECHAT_VIDEO(EventCategory.WECHAT_VIDEO) }

/** What a contact change did; action is the diagnostics action name. */
enum class ChangeType(@JvmField val action: String, @JvmField val summary: String) { DELETED("contact_delete", "\u5220\u9664\u8054\u7cfb\u4eba") }

/** Diagnostics events of a contact change: completed() on success, failed() on an error. */
object ChangeEvents {
    fun completed(source: ChangeSource, type: ChangeType): LobsterUsageEvent =
        FeatureFlags.buildEvent(type.summary + "\u6210\u529f", type.action, source.category, DiagnosticSeverity.SUCCESS,
            LobsterEventType.OPERATION, null, null, 0)

    fun failed(source: ChangeSource, type: ChangeType): LobsterUsageEvent =
        FeatureFlags.buildEvent(type.summary + "\u5931\u8d25", type.action, source.category, DiagnosticSeverity.ERROR,
            LobsterEventType.ERROR, type.name + "_FAILED", type.action, 0)
}

/** What LauncherTask kind 2 deletes a contact with: where the change comes from, a context and the store. */
class ContactActions(@JvmField val source: ChangeSource, @JvmField val context: android.content.Context, @JvmField val store: ContactStore)

/** Deletes saved contacts (the delete step of LauncherTask kind 2). */
interface ContactStore {
    suspend fun deleteContact(id: String)
}
