package unnamed

/** A failed load: the error, and the version (retry count) it was read at; -1 when unknown. */
class LoadFailure(@JvmField val error: Throwable, @JvmField val version: Int)
