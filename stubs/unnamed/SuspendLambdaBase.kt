// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda: the superclass of the app's suspend
// lambda classes (Java and Kotlin). It IS a real SuspendLambda, so kotlinx launch /
// withContext / async start it (create(receiver, completion) -> createFrame, resumeWith ->
// invokeSuspend -> invokeSuspendRaw), and together with Function2 it is a `suspend CoroutineScope.() -> T`.
//   invokeSuspendRaw(result)        = invokeSuspend (result is the raw resume value: a value or a failure)
//   createFrame(completion, value)  = create(value, completion), completion first
// Written in Kotlin because only a Kotlin class can implement invokeSuspend(Result<Any?>) so that
// the Kotlin subclasses see it implemented.
package unnamed

import kotlin.coroutines.Continuation

abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambdaBridge(arity, completion), SuspendBlockBase {

    /** The body of the state machine (a Kotlin frame can't take the raw value as invokeSuspend). */
    abstract fun invokeSuspendRaw(result: Any?): Any?

    /** Builds a fresh lambda instance bound to completion, with value as its receiver/argument. */
    open fun createFrame(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>? =
        throw UnsupportedOperationException("this suspend lambda makes no new instance of itself")

    /** Hands the frame the raw resume value, as Java frames see it (Result.Failure on failure). */
    final override fun invokeSuspend(result: Result<Any?>): Any? {
        val failure = result.exceptionOrNull()
        return invokeSuspendRaw(if (failure != null) failureOf(failure) else result.getOrNull())
    }

    @Suppress("UNCHECKED_CAST")
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        createFrame(completion as Continuation<Any?>, value) as Continuation<Unit>

    @Suppress("UNCHECKED_CAST")
    final override fun create(completion: Continuation<*>): Continuation<Unit> =
        createFrame(completion as Continuation<Any?>, null) as Continuation<Unit>
}
