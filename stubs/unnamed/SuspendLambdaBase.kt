// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda: the superclass of the app's suspend
// lambda classes (Java and Kotlin). It IS a real SuspendLambda, so kotlinx launch /
// withContext / async start it (create(receiver, completion) -> l, resumeWith -> invokeSuspend ->
// n), and together with Function2 it is a `suspend CoroutineScope.() -> T`.
//   n(result)             = invokeSuspend (result is the raw resume value: a value or a failure)
//   l(completion, value)  = create(value, completion)
// Written in Kotlin because only a Kotlin class can implement invokeSuspend(Result<Any?>) so that
// the Kotlin subclasses see it implemented.
package unnamed

import kotlin.coroutines.Continuation

abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambdaBridge(arity, completion), SuspendBlockBase {

    /** The body of the state machine. */
    abstract fun n(result: Any?): Any?

    /** Builds a fresh lambda instance bound to completion, with value as its receiver/argument. */
    open fun l(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>? =
        throw UnsupportedOperationException("this suspend lambda makes no new instance of itself")

    /** Hands the frame the raw resume value, as Java frames see it (Result.Failure on failure). */
    final override fun invokeSuspend(result: Result<Any?>): Any? {
        val failure = result.exceptionOrNull()
        return n(if (failure != null) failureOf(failure) else result.getOrNull())
    }

    @Suppress("UNCHECKED_CAST")
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        l(completion as Continuation<Any?>, value) as Continuation<Unit>

    @Suppress("UNCHECKED_CAST")
    final override fun create(completion: Continuation<*>): Continuation<Unit> =
        l(completion as Continuation<Any?>, null) as Continuation<Unit>
}
