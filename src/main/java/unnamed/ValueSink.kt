package unnamed

import kotlin.coroutines.Continuation

/** The place CoroutineTask case 15 sends a value, in the suspend-call form (e.g. a channel's send). */
fun interface ValueSink { fun send(value: Any?, completion: Continuation<Any?>): Any? }
