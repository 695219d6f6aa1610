/*
 * Switches on the continuation's f field to choose the step, and stores values in its h and i
 * fields before each call that may suspend. Step 0 collects upstream, and step 1 is the resume
 * after that. A failure from either goes to step 2, where the action runs with a ThrowingCollector
 * and the cause is rethrown afterwards. Success goes to step 3, where the action runs with a
 * SafeCollector that is released on every exit.
 */
package unnamed

import java.util.Objects
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

/**
 * Flow that collects [upstream] and then runs [action]. If the upstream fails, the action is
 * run with the cause and the cause is rethrown.
 */
class SafeFlowCollector(
    @JvmField val upstream: UpstreamFlow,
    @JvmField val action: RetryCollectorContinuation
) : ExplicitFlow {

    override fun collect(i: ObjectFlowCollector?, completion: Continuation<Any?>?): Any? {
        val continuation: OnCompletionContinuation =
            if (completion is OnCompletionContinuation && (completion.f and Int.MIN_VALUE) != 0) {
                completion.f -= Int.MIN_VALUE
                completion
            } else {
                OnCompletionContinuation(this, completion)
            }
        var collector = i
        var owner = this
        val result = continuation.e
        val suspended = COROUTINE_SUSPENDED
        var failure: Throwable? = null
        when (continuation.f) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                try {
                    val source = upstream
                    continuation.h = this
                    continuation.i = collector
                    continuation.f = 1
                    if (source.collect(collector, continuation) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            }
            1 -> {
                collector = continuation.i
                // collector and owner come back from the fields saved at step 0.
                owner = continuation.h as SafeFlowCollector
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            2 -> {
                val cause = continuation.h as Throwable
                ResultUtils.throwOnFailure(result)
                // The cause is rethrown even when the action finished normally; a failure of the
                // action itself is checked first and is thrown in its place.
                throw cause
            }
            3 -> {
                val safeCollector = continuation.h as SafeCollector
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (e: Throwable) {
                    // releaseIntercepted() is called on every exit from the action, normal or thrown.
                    safeCollector.releaseIntercepted()
                    throw e
                }
                safeCollector.releaseIntercepted()
                return Unit
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (failure != null) {
            val throwing = ThrowingCollector(failure)
            val onCompletion = owner.action
            continuation.h = failure
            continuation.i = null
            continuation.f = 2
            // If invokeSafely does not suspend, the original failure is thrown at once; otherwise
            // step 2 rethrows it after the resume.
            if (AsyncSupport.invokeSafely(throwing, onCompletion, failure, continuation) !== suspended) {
                throw failure
            }
            return suspended
        }
        // continuation.c must be non-null, or requireNonNull throws before the action starts.
        val safeCollector = SafeCollector(collector, Objects.requireNonNull(continuation.c))
        val outcome = try {
            val onCompletion = owner.action
            continuation.h = safeCollector
            continuation.i = null
            continuation.f = 3
            // The action receives the SafeCollector, with null as its second argument.
            onCompletion.invoke(safeCollector, null, continuation)
        } catch (e: Throwable) {
            safeCollector.releaseIntercepted()
            throw e
        }
        if (outcome === suspended) {
            return suspended
        }
        safeCollector.releaseIntercepted()
        return Unit
    }
}
