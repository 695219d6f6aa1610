// Stand-in for the Java-side names of kotlin.coroutines types: typealiases so the first-commit
// Kotlin files see the renamed names. Only pure aliases of a real type that no Java class defines.
package unnamed

/** The continuation type (Java files use kotlin.coroutines.Continuation directly). */
typealias mf = kotlin.coroutines.Continuation<Any?>

/** Completion parameter of CoroutineTask frames. */
typealias TaskContinuation = kotlin.coroutines.Continuation<Any?>
