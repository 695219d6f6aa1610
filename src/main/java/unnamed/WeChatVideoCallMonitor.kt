package unnamed

import android.media.AudioManager
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import kotlinx.coroutines.delay

class WeChatVideoCallMonitor(private val service: SelectToSpeakService) {

    suspend fun monitor() {
        delay(1200)
        val targetService = service
        val requiredStableDetections = 4
        val pollIntervalMillis = 500L

        var repeatCount = 0
        while (repeatCount < requiredStableDetections && isCallWatchActive()) {
            var windowPackage: String? = null
            val activeRoot: AccessibilityNodeInfo? = targetService.rootInActiveWindow
            if (activeRoot != null) {
                windowPackage = activeRoot.packageName?.toString()
                try {
                    activeRoot.recycle()
                } catch (ignored: IllegalStateException) {
                    // the node was already recycled
                }
            }

            val className = targetService.currentClassName
            val audioManager = targetService.getSystemService("audio") as? AudioManager
            val audioMode = audioManager?.mode ?: 0

            val isVideoActivity = className == "com.tencent.mm.plugin.voip.ui.VideoActivity"
            // modes 2 and 3 mean the audio is already held by a call
            if (windowPackage == "com.tencent.mm" &&
                className in ExemptActivities.allowedActivities &&
                !isVideoActivity &&
                audioMode != 2 &&
                audioMode != 3
            ) {
                reportCall(targetService, CallChannel.WECHAT_VIDEO)
                return
            }

            delay(pollIntervalMillis)
            repeatCount++
        }
    }
}
