/*
 * Both kinds share one frame layout. invoke stores p1 in argument through createFrame and runs
 * invokeSuspendRaw, which calls block once, passing that argument and this frame as its
 * continuation. label is set to 1 before the call, so a resume after suspension skips straight to
 * the result handling. Kind 0 returns the block's snapshot after setting its handled flag, and
 * kind 1 drops the block's result and returns Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda around [block]. Kind 0 takes a [PreferenceSnapshot], runs the block and marks
 * the returned snapshot as handled; kind 1 runs the block in a coroutine scope.
 */
class ReadyStateContinuation(
    @JvmField val block: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var argument: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val snapshot = p1 as PreferenceSnapshot?
                return (createFrame(p2 as Continuation<Any?>?, snapshot) as ReadyStateContinuation).invokeSuspendRaw(unit)
            }
            else -> {
                val scope = p1 as CoroutineScope?
                return (createFrame(p2 as Continuation<Any?>?, scope) as ReadyStateContinuation).invokeSuspendRaw(unit)
            }
        }
    }

    /**
     * A new frame is built per invoke, so each run keeps its own label and argument, while every
     * frame shares the same block instance.
     */
    override fun createFrame(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (kind) {
            0 -> {
                val continuation = ReadyStateContinuation(block, completion, 0)
                continuation.argument = value
                return continuation
            }
            else -> {
                val continuation = ReadyStateContinuation(block, completion, 1)
                continuation.argument = value
                return continuation
            }
        }
    }

    override fun invokeSuspendRaw(result: Any?): Any? {
        var outcome = result
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the result passed in is the block's own value, which then gets the
                    // same handling as a direct return.
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val snapshot = argument as PreferenceSnapshot?
                    label = 1
                    outcome = block.invoke(snapshot, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The block must produce a non-null PreferenceSnapshot, or the cast fails. The
                // handled flag is set on the object the block returned, not on the input snapshot.
                val snapshot = outcome as PreferenceSnapshot
                snapshot.flags.handled.set(true)
                return snapshot
            }
            else -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val scope = argument as CoroutineScope?
                    label = 1
                    if (block.invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
                // The block's value is dropped; for kind 1 only suspension or completion matters.
                return Unit
            }
        }
    }
}
