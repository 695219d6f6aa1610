package unnamed

/** A value handed to a suspend call (CoroutineTask case 1 passes content to it). */
class ValueBox(@JvmField val content: Any?)
