package unnamed

import android.content.Context
import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import com.dalneria.launcher.feature.videocall.VideoCallActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The video call controller's members under the names RequestTimeoutContinuation, CoroutineTask
// (case 16) and WeChatVideoCallMonitor read them by.
typealias WeChatVideoController = WeChatVideoCallController
typealias ConnectionState = AccessibilityState

val WeChatVideoCallController.requestGeneration: Long get() = requestCounter
var WeChatVideoCallController.pendingRequestId: String?
    get() = activeRequestId
    set(value) { activeRequestId = value }
var WeChatVideoCallController.timeoutJob: LoggingExceptionHandler?
    get() = pendingStart
    set(value) { pendingStart = value }
val WeChatVideoCallController.status: WeChatVideoCallController get() = this
val WeChatVideoCallController.connectionListener: VideoCallActions get() = preflightListener
val WeChatVideoCallController.listener: VideoCallActivity get() = context
fun WeChatVideoCallController.connectionState(): AccessibilityState = checkServiceState()
fun VideoCallActions.onStateChanged(state: AccessibilityState) { invoke(state) }

object StatusUpdates {
    /** Speaks message (queued until the engine is ready) and shows it on the screen's status line. */
    @JvmStatic fun publish(status: WeChatVideoCallController, message: String) {
        TextToSpeechManager.speakOrQueue(status.statusNotifier, message)
        status.context.statusText?.text = message
    }
}

object PendingRequests {
    /** Drops the service's running request requestId; false when it is not the running one. */
    @JvmStatic fun remove(requestId: String): Boolean = SelectToSpeakService.cancel(requestId)
}

/** Takes the id of a request whose wait is over. */
fun interface MessageSink {
    fun send(requestId: String)
}

/** True while the running service watches a placed call for its end. */
fun isCallWatchActive(): Boolean = SelectToSpeakService.holder.instance?.isCallWatchActive() == true

/** The watched call ended. */
fun reportCall(service: SelectToSpeakService, channel: CallChannel) = SelectToSpeakService.reportCall(service, channel)

/**
 * CoroutineTask case 16's step on the IO dispatcher after a placed call (kind 14): records the
 * contact and time of the last video call in the preferences "video_call"; true once written.
 */
@Suppress("UNUSED_PARAMETER")
fun BackgroundTask(owner: WeChatVideoCallController, contactId: String?, completion: Continuation<Any?>?, kind: Int): suspend CoroutineScope.() -> Boolean {
    require(kind == 14) { "kind $kind" }
    return {
        owner.context.getSharedPreferences("video_call", Context.MODE_PRIVATE).edit()
            .putString("last_contact", contactId).putLong("last_time", System.currentTimeMillis()).commit()
    }
}
