// Stand-in for a Java-side name of a kotlin.coroutines type: a pure alias of a real type that no
// Java class defines.
package unnamed

/** Completion parameter of CoroutineTask frames. */
typealias TaskContinuation = kotlin.coroutines.Continuation<Any?>
