package unnamed

// The video-call automation task under the names LauncherTask (kind 13) reads: stage = step,
// stats = actionAttempts, searching = searchTextApplied, found = launcherPrepared.
typealias AutomationTask = VideoCallSession
typealias TaskStage = VideoCallStep

val VideoCallSession.stage: VideoCallStep get() = step
@Suppress("UNCHECKED_CAST")
val VideoCallSession.stats: MutableMap<String, Any?> get() = actionAttempts as MutableMap<String, Any?>
var VideoCallSession.searching: Boolean
    get() = searchTextApplied
    set(value) { searchTextApplied = value }
var VideoCallSession.found: Boolean
    get() = launcherPrepared
    set(value) { launcherPrepared = value }
