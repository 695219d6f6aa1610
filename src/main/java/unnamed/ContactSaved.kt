package unnamed

// UI events the contact editor model posts (CoroutineTask cases 9-11).
class ContactSaved private constructor() { companion object { @JvmField val INSTANCE = ContactSaved() } }
class ContactSaveFailed(@JvmField val error: Throwable)
class ContactsImported(@JvmField val count: Int)
class ContactImportFailed(@JvmField val error: Throwable, @JvmField val importing: Boolean)
class ContactsLoadFailed(@JvmField val error: Throwable)
