/*
 * invoke starts every kind by building a new frame for the same holder through createFrame and
 * running invokeSuspendRaw on it. label is advanced before each suspending call, so a resume knows
 * which step finished: kind 0 has one step, and kinds 1 and 2 have two. Kind 1 needs the startup
 * gate to complete before it subscribes to config updates, and kind 2 needs connect to succeed
 * before load runs. Kinds 0 and 1 end with Unit, while kind 2 returns a LoadResult.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambdas run for a [JobHolder]: kind 0 prepares it, kind 1 waits for its startup
 * signal and then collects its config updates, kind 2 connects and loads, turning a
 * connection failure into a [LoadFailure].
 */
class SessionRunContinuation(
    @JvmField val holder: JobHolder,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val collector = p1 as ObjectFlowCollector?
                return (createFrame(p2 as Continuation<Any?>?, collector) as SessionRunContinuation).invokeSuspendRaw(unit)
            }
            1 -> {
                val scope = p1 as CoroutineScope?
                return (createFrame(p2 as Continuation<Any?>?, scope) as SessionRunContinuation).invokeSuspendRaw(unit)
            }
            else -> {
                val scope = p1 as CoroutineScope?
                return (createFrame(p2 as Continuation<Any?>?, scope) as SessionRunContinuation).invokeSuspendRaw(unit)
            }
        }
    }

    /**
     * The value argument is dropped, so the collector or scope passed to invoke never reaches the
     * frame.
     */
    override fun createFrame(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (kind) {
            0 -> SessionRunContinuation(holder, completion, 0)
            1 -> SessionRunContinuation(holder, completion, 1)
            else -> SessionRunContinuation(holder, completion, 2)
        }
    }

    override fun invokeSuspendRaw(result: Any?): Any? {
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    label = 1
                    // label is 1 before the call, so a resume returns Unit without preparing a
                    // second time.
                    if (JobHolder.prepare(holder, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            ResultUtils.throwOnFailure(result)
                            return outcome
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The gate is read from the holder at the start, and updates are subscribed to
                    // only after its signal has been awaited.
                    val gate = holder.startupGate
                    label = 1
                    val awaited = gate.signal.await(this)
                    // Suspends only when await suspended; an await that completes at once falls
                    // through to the collection step.
                    if ((if (awaited !== suspended) outcome else awaited) === suspended) {
                        return suspended
                    }
                }
                // holder.config() is called after the wait, so the updates collected are those of
                // the config current at that moment.
                val updates = FlowBuffers.buffer(holder.config().updates, -1)
                val collector = JobHolderCollector(0, holder)
                // label 2 is set first, so a resume after the collection ends just checks the
                // result and returns Unit.
                label = 2
                if (updates.collect(collector, this) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
            else -> {
                // state is read on every entry, including resumes.
                val state = holder.state
                val step = label
                var failure: Throwable? = null
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            ResultUtils.throwOnFailure(result)
                            return result as LoadResult?
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A connect failure delivered on resume is caught like a thrown one, and it
                    // too becomes a LoadFailure.
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Already loaded: hand back the current state unchanged.
                    if (state.currentState() is LoadSuccess) {
                        return state.currentState()
                    }
                    try {
                        label = 1
                        if (holder.connect(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // Only connect failures become a LoadFailure; an exception from load is not
                    // caught here and propagates.
                    return LoadFailure(failure, -1)
                }
                label = 2
                // On a resume at label 2, load's result arrives as the resume value and is
                // returned as the LoadResult.
                val loaded = JobHolder.load(holder, false, this)
                if (loaded === suspended) {
                    return suspended
                }
                return loaded as LoadResult?
            }
        }
    }
}
