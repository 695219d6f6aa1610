/*
 * Implements three unrelated three-argument suspend lambdas in one class, picked by kind. invoke
 * builds a fresh instance for every call and runs invokeSuspendRaw on it, and all three kinds
 * ignore p2. Each kind makes one suspending call with label already set to 1, so a resume with
 * label 1 only checks the result. Kinds 0 and 1 end with Unit whatever the called function
 * returned, while kind 2 passes on the value of SwitchHandler.handle or the value it resumes with.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

/**
 * Three-argument suspend lambdas: kind 0 finishes a [JobHolder], kind 1 emits a fresh
 * [PreferenceSnapshot] to the collector, kind 2 lets a [SwitchHandler] handle the change.
 */
class RetryCollectorContinuation : SuspendLambdaBase, kotlin.Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    val kind: Int

    @JvmField
    var argument: Any? = null

    /**
     * Kind 0: the holder is stored in argument, which invoke() reads back when it builds the next
     * instance.
     */
    constructor(holder: JobHolder, completion: Continuation<Any?>?) : super(3, completion) {
        kind = 0
        argument = holder
    }

    /**
     * Kinds 1 and 2 start with a null argument; invoke() fills it from p1 after construction.
     */
    constructor(arity: Int, completion: Continuation<Any?>?, kind: Int) : super(arity, completion) {
        this.kind = kind
    }

    /**
     * Kind 0 ignores p1 and reuses this instance's holder, so one object can start many runs for
     * the same JobHolder.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val completion = p3 as Continuation<Any?>?
                return RetryCollectorContinuation(argument as JobHolder, completion).invokeSuspendRaw(unit)
            }
            1 -> {
                val collector = p1 as ObjectFlowCollector?
                val completion = p3 as Continuation<Any?>?
                val continuation = RetryCollectorContinuation(3, completion, 1)
                continuation.argument = collector
                return continuation.invokeSuspendRaw(unit)
            }
            else -> {
                val handler = p1 as SwitchHandler?
                val completion = p3 as Continuation<Any?>?
                val continuation = RetryCollectorContinuation(3, completion, 2)
                continuation.argument = handler
                return continuation.invokeSuspendRaw(unit)
            }
        }
    }

    override fun invokeSuspendRaw(result: Any?): Any? {
        // Starts as Unit, so kinds 0 and 1 return Unit after completing, whether directly or on
        // resume.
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
                        // outcome is null only for an unexpected label; otherwise it is Unit or
                        // the suspension marker.
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val holder = argument as JobHolder?
                    label = 1
                    // The value finish returns is not kept; only suspension is passed up.
                    if (JobHolder.finish(holder, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val collector = argument as ObjectFlowCollector?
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
                    // Every run emits a newly built snapshot rather than a shared one.
                    val snapshot = PreferenceSnapshot(true)
                    // argument is cleared before emit, so this frame no longer holds the collector
                    // across the suspension.
                    argument = null
                    label = 1
                    // Throws if invoke() was called with a null p1.
                    if (collector!!.emit(snapshot, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                var value = result
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        ResultUtils.throwOnFailure(value)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    // Unlike the other kinds, this cast does not accept null, so a null p1 from
                    // invoke fails here.
                    val handler = argument as SwitchHandler
                    label = 1
                    value = SwitchHandler.handle(handler, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
        }
    }
}
