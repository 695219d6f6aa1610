package unnamed

// UI events the video contact list model posts (CoroutineTask cases 17-18).
class ListSaveDone private constructor() { companion object { @JvmField val INSTANCE = ListSaveDone() } }
class ListSaveFailed(@JvmField val error: Throwable)
class ListLoadFailed(@JvmField val error: Throwable)
