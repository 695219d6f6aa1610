/*
 * Runs as a resumable state machine. invoke builds a fresh frame through createFrame and drives
 * invokeSuspendRaw, which loops over poll attempts. Before each 200 ms delay it parks its loop
 * variables in the public fields, so a resume with label 1 can pick up at the next attempt. An
 * idle state seen from the third attempt on ends the wait early, while a missing or failing lookup
 * keeps polling. On success the shared CallStateStore phase is updated under its lock before
 * IncomingCallActions is told, and the activity is finished only after audio routing, service
 * stop, logging and trace end.
 */
package unnamed

import android.media.AudioManager
import android.telephony.TelephonyManager
import com.dalneria.launcher.R
import com.dalneria.launcher.feature.incoming.IncomingCallActivity
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Polls the telephony call state up to 15 times, 200 ms apart. Once the call is off-hook it
 * routes the audio, reports the answer and finishes the activity; otherwise it shows that
 * the call was not confirmed.
 */
class CallStatePollingContinuation(
    @JvmField val callActivity: IncomingCallActivity,
    @JvmField val callKey: String,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var limit: Int = 0

    @JvmField
    var attempt: Int = 0

    @JvmField
    var savedActivity: IncomingCallActivity? = null

    @JvmField
    var savedKey: String? = null

    @JvmField
    var label: Int = 0

    /**
     * Each call gets its own frame, so label and attempt start at zero for every run instead of
     * carrying state over from an earlier one; the scope argument never reaches the frame.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (createFrame(p2 as Continuation<Any?>?, scope) as CallStatePollingContinuation).invokeSuspendRaw(Unit)
    }

    override fun createFrame(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return CallStatePollingContinuation(callActivity, callKey, completion)
    }

    override fun invokeSuspendRaw(result: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val step = label
        var manager: AudioManager? = null
        val key: String?
        val activity: IncomingCallActivity
        val maxAttempts: Int
        var index: Int
        // Label 1 means a delay has just finished, so the saved attempt is advanced by one,
        // matching the index++ taken when delay returns without suspending; any other nonzero
        // label is a resume without invoke.
        if (step != 0) {
            if (step != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val previous = attempt
            maxAttempts = limit
            key = savedKey
            activity = savedActivity!!
            ResultUtils.throwOnFailure(result)
            index = previous + 1
        } else {
            ResultUtils.throwOnFailure(result)
            key = callKey
            activity = callActivity
            maxAttempts = 15
            index = 0
        }
        // Up to 15 checks run (index 0 to 14), and each miss is followed by a 200 ms wait, so the
        // loop gives up after about 3 s.
        while (index < maxAttempts) {
            var callState: Any?
            try {
                val telephony = activity.getSystemService(TelephonyManager::class.java)
                callState = telephony?.callState
            } catch (e: Throwable) {
                callState = CaughtFailure(e)
            }
            // A lookup that throws becomes a null state, which is treated as unknown and polled
            // again rather than ending the wait.
            if (callState is CaughtFailure) {
                callState = null
            }
            val state = callState as Int?
            // 2 is off-hook, 0 is idle.
            if (state == null || state != 2) {
                // Keep waiting unless the call is idle after the first two checks. Trace: idle at
                // index 0 and 1 waits; idle at index 2 falls through to the not-confirmed error;
                // null or any other non-idle value never ends the loop early.
                if (state == null || (state != 0 || index <= 1)) {
                    // The loop variables are saved before delay because a suspension leaves this
                    // method, and only these fields survive until the resume.
                    savedActivity = activity
                    savedKey = key
                    limit = maxAttempts
                    attempt = index
                    label = 1
                    if (ExplicitCalls.delay(200L, this) === suspended) {
                        return suspended
                    }
                    index++
                    continue
                }
                val message = activity.getString(R.string.incoming_call_status_not_confirmed)
                activity.showCallError(message)
                return unit
            }
            // The phase is written under the store's lock before onAnswered runs.
            synchronized(CallStateStore.lock) {
                CallStateStore.current.phase = CallPhase.ANSWERED
            }
            IncomingCallActions.onAnswered(activity, key)
            val audioService = activity.applicationContext.getSystemService("audio")
            if (audioService is AudioManager) {
                manager = audioService
            }
            val route: AudioRouteResult
            // Without an AudioManager both route flags are false, so neither route callback below
            // runs.
            if (manager == null) {
                route = AudioRouteResult(false, false)
            } else {
                var outcome: Any?
                try {
                    // Stream 0 is the voice call stream; mode 2 is in-call.
                    if (!manager.isVolumeFixed) {
                        val maxVolume = manager.getStreamMaxVolume(0)
                        if (maxVolume > 0) {
                            manager.setStreamVolume(0, maxVolume, 0)
                        }
                    }
                    // In-call mode and speakerphone are forced only when neither a wired headset
                    // nor Bluetooth SCO is on; with either one present the routing is left alone
                    // and the result is built for the attached-device case.
                    if (!manager.isWiredHeadsetOn && !manager.isBluetoothScoOn) {
                        manager.mode = 2
                        manager.isSpeakerphoneOn = true
                        outcome = AudioRouteResult(true, false)
                    } else {
                        outcome = AudioRouteResult(false, true)
                    }
                } catch (e: Throwable) {
                    outcome = CaughtFailure(e)
                }
                // Any exception from the volume or mode calls falls back to both flags false, so
                // even a partly applied routing still reaches the service stop and finish below.
                val error = ResultUtils.exceptionOrNull(outcome)
                if (error != null) {
                    ReflectionHelper.createKotlinClass(error.javaClass).simpleName
                    error.message
                    outcome = AudioRouteResult(false, false)
                }
                route = outcome as AudioRouteResult
            }
            if (route.externalDevice) {
                IncomingCallActions.onExternalRoute(activity)
            } else if (route.speakerphone) {
                IncomingCallActions.onSpeakerphoneRoute(activity)
            }
            // Service stop, logging and trace end all run before finish(), which is the last step
            // on the answered path.
            IncomingCallServiceControl.stop(activity)
            DiagnosticLog.record(activity, "\u6765\u7535\u5df2\u63a5\u542c", 28)
            TraceUtils.endTrace(activity, "oldlauncher.incoming.call.response")
            activity.finish()
            return unit
        }
        // Reached only when all 15 checks missed the off-hook state and no early idle exit
        // happened.
        val message = callActivity.getString(R.string.incoming_call_status_not_confirmed)
        callActivity.showCallError(message)
        return unit
    }
}
