package unnamed

/** How a saved contact is called: an ordinary phone call or a WeChat video call. */
enum class CallType { PHONE, WECHAT_VIDEO }

/**
 * A saved contact (the phone quick-dial list and the video-call list share it). Java reads the
 * fields directly; label is what the list sorts by, priority puts favourites first.
 */
data class CallRequest(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val phone: String?, // a video contact may have none
    @JvmField val wechatName: String? = null,
    @JvmField val type: CallType = CallType.PHONE,
    @JvmField val photoUri: String? = null,
    @JvmField val label: String = name,
    @JvmField val priority: Int = 0,
    @JvmField val timestamp: Long = System.currentTimeMillis(),
) {
    /** The import's form: a contact of the app's ContactType. */
    constructor(id: String, name: String, phone: String?, type: ContactType) :
        this(id, name, phone, null, if (type == ContactType.WECHAT) CallType.WECHAT_VIDEO else CallType.PHONE)

    // Names the video-call code reads for the same values.
    @JvmField val avatarUrl: String? = photoUri
    @JvmField val contactName: String = name
    @JvmField val searchName: String = wechatName ?: name
    val photo: String? get() = photoUri
}

typealias Contact = CallRequest

/** UI events of the contact view model (posted to its event channel). */
class RequestCreated(val name: String)
object RequestUpdated
class RequestFailed(val error: Throwable, val creating: Boolean)
