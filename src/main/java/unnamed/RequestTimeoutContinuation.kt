/*
 * Holds two unrelated timers in one class. The kind 0 constructor stores a WeChatVideoController
 * in target and a detail string in extra. The kind 1 constructor stores a condition lambda and a
 * Ref holding a MessageSink in those same fields. invoke ignores its scope and has createFrame
 * rebuild the instance with the same fields before running invokeSuspendRaw on the copy. Each kind
 * suspends once on a delay, with label set to 1 first, so the resume runs the step that follows
 * the wait.
 */
package unnamed

import android.widget.Toast
import com.dalneria.launcher.R
import com.dalneria.launcher.feature.videocall.VideoCallActivity
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0: watchdog that fails a pending WeChat video request if it is still pending after
 * 130 s. Kind 1: after [timing] ms, hands [requestId] to the sink if the condition holds.
 */
class RequestTimeoutContinuation : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * Selects the branch in createFrame and invokeSuspendRaw; the chosen constructor sets it to 0
     * or 1, and it never changes.
     */
    @JvmField
    val kind: Int

    /**
     * Kind 0 compares it with requestGeneration after the wait; kind 1 passes it to delay, in ms
     * per the class description.
     */
    @JvmField
    val timing: Long

    /**
     * Kind 0 keeps the controller here and kind 1 the condition lambda; it is cast by kind, so a
     * mismatch fails with ClassCastException.
     */
    @JvmField
    val target: Any

    /**
     * Kind 0 keeps the detail string placed in the diagnostic here; kind 1 keeps the Ref whose
     * element is read only after the wait.
     */
    @JvmField
    val extra: Any

    @JvmField
    val requestId: String

    constructor(timing: Long, condition: () -> Any?, sinkRef: Ref.ObjectRef<*>, requestId: String, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        this.timing = timing
        target = condition
        extra = sinkRef
        this.requestId = requestId
    }

    constructor(
        timing: Long,
        controller: WeChatVideoController,
        requestId: String,
        detail: String,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 0
        this.timing = timing
        target = controller
        this.requestId = requestId
        extra = detail
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation<Any?>?
        return when (kind) {
            0 -> (createFrame(completion, scope) as RequestTimeoutContinuation).invokeSuspendRaw(unit)
            else -> (createFrame(completion, scope) as RequestTimeoutContinuation).invokeSuspendRaw(unit)
        }
    }

    override fun createFrame(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (kind) {
            0 -> {
                val controller = target as WeChatVideoController
                val detail = extra as String
                return RequestTimeoutContinuation(timing, controller, requestId, detail, completion)
            }
            else -> {
                val condition = target as () -> Any?
                val sinkRef = extra as Ref.ObjectRef<*>
                return RequestTimeoutContinuation(timing, condition, sinkRef, requestId, completion)
            }
        }
    }

    override fun invokeSuspendRaw(result: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val controller = target as WeChatVideoController
                // The activity is taken from the controller on every entry, resume included, so it
                // is whatever activity the controller holds at that moment.
                val activity: VideoCallActivity = controller.activity
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    label = 1
                    // This wait is fixed at 130 s; timing is used only in the match below.
                    if (ExplicitCalls.delay(130000L, this) === suspended) {
                        return suspended
                    }
                }
                // Only time out the request this watchdog was started for.
                if (timing == controller.requestGeneration && controller.pendingRequestId == requestId) {
                    // Clearing pendingRequestId first means any later watchdog for the same id
                    // finds no matching pending request and does nothing.
                    controller.pendingRequestId = null
                    PendingRequests.remove(requestId)
                    CallDiagnostics.update(CallChannel.WECHAT_VIDEO, null)
                    controller.timeoutJob = null
                    val message = activity.getString(R.string.video_call_request_timeout)
                    DiagnosticLog.info("[\u5fae\u4fe1\u89c6\u9891] \u8bf7\u6c42\u7ea7\u8d85\u65f6: requestId=" + requestId)
                    val details = listOf(extra as String)
                    val diagnostic = DiagnosticDetails(
                        requestId, "WECHAT_REQUEST_TIMEOUT", "request_watchdog", null, null, null, null, null,
                        null, details, 504
                    )
                    DiagnosticLog.report(activity, "\u5fae\u4fe1\u89c6\u9891", DiagnosticLevel.ERROR, message, diagnostic)
                    StatusUpdates.publish(controller.status, message)
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    // The listener is told only when the state is not CONNECTED, so a connection
                    // that came up during the wait is not reported.
                    val state = controller.connectionState()
                    if (state != ConnectionState.CONNECTED) {
                        controller.connectionListener.onStateChanged(state)
                    }
                }
                return unit
            }
            else -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    label = 1
                    if (ExplicitCalls.delay(timing, this) === suspended) {
                        return suspended
                    }
                }
                // The condition runs only after the wait and must return a Boolean. The Ref's
                // element is also read only now, so the sink assigned to it during the wait is the
                // one that receives requestId.
                if ((target as () -> Any?).invoke() as Boolean) {
                    ((extra as Ref.ObjectRef<*>).element as MessageSink).send(requestId)
                }
                return unit
            }
        }
    }
}
