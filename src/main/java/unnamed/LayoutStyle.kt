package unnamed

/** The video call step under the name the WeChat recovery path (MultiTaskCoroutine.kt) gives it. */
typealias LayoutStyle = VideoCallStep
