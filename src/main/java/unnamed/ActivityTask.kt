package unnamed

// The video call controller as CoroutineTask case 16 reads it: activity = context.
typealias ActivityTask = WeChatVideoCallController

val WeChatVideoCallController.activity: com.dalneria.launcher.feature.videocall.VideoCallActivity get() = context
