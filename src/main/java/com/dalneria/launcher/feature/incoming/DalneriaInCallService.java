/*
 * Tracks each call reported by Telecom in maps keyed by the Call object: a generated id, caller
 * info and the last state. A call that is ringing when added becomes activeCall, is registered
 * with DelayChecker and gets a job from launchIncomingCall. The shared callback feeds every later
 * state into onCallState. For the active call, onCallState cancels the incoming notification, then
 * resets the DiagnosticSink controller to Idle on end or routes audio to the speaker once the call
 * is Active. Endpoint lists are cached for that routing.
 */
package com.dalneria.launcher.feature.incoming;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.CallEndpoint;
import android.telecom.InCallService;
import android.widget.Toast;

import com.dalneria.launcher.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import unnamed.CallDiagnostics;
import unnamed.CallIdReceiver;
import unnamed.CallInfo;
import unnamed.CallState;
import unnamed.DelayChecker;
import unnamed.DiagnosticLogger;
import unnamed.DiagnosticSink;
import unnamed.IncomingCallsKt;
import unnamed.SinkState;

/**
 * The app's call service while it is the default phone app: a ringing call becomes the managed call
 * (DelayChecker) and handleIncomingCall looks up the caller and posts the incoming-call notification;
 * once the call talks its audio goes to the speaker, unless a headset is in use.
 */
public final class DalneriaInCallService extends InCallService {
    /**
     * Filled in onCallAdded and emptied in onCallRemoved, like callStates and callIds.
     */
    public final Map<Call, CallInfo> callInfos = new HashMap<>();
    public final Map<Call, CallState> callStates = new HashMap<>();
    /**
     * A SupervisorJob on the main dispatcher, so one failing child does not cancel its siblings;
     * onDestroy cancels the whole scope.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    public Call activeCall;
    /** The call whose move to the speaker is in progress (API 34 endpoints). */
    public String pendingCallId;
    /**
     * While true, routeToSpeaker sends no further endpoint request.
     */
    public boolean endpointRequestPending;
    /**
     * A call without an id here is unknown, and onCallState ignores it.
     */
    private final Map<Call, String> callIds = new HashMap<>();
    private final Map<Call, Job> jobs = new HashMap<>();
    private List<CallEndpoint> endpoints = Collections.emptyList();
    private int callCount;

    /**
     * One callback shared by every call, converting Telecom's int state through CallState.of.
     */
    private final Call.Callback callback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            onCallState(call, CallState.of(state));
        }
    };

    /** A notice from the call service to the user, on the main thread (null: unknown error). */
    public static void showStatus(Context context, String message) {
        // A null message falls back to the localized unknown-error text. The text is logged and
        // posted to the main looper as a long toast, so the method can be called from any thread.
        String text = message != null ? message : context.getString(R.string.incoming_call_status_unknown_error);
        DiagnosticLogger.log("[来电服务] " + text);
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        // The counter is pre-incremented, so the first call gets "call-1-" followed by the current
        // time in milliseconds.
        String callId = "call-" + (++callCount) + "-" + System.currentTimeMillis();
        callIds.put(call, callId);
        call.registerCallback(callback);
        Call.Details details = call.getDetails();
        Uri handle = details != null ? details.getHandle() : null;
        // A null details or handle leaves the number empty; for tel:12345 the scheme-specific part
        // is "12345".
        String number = handle != null ? handle.getSchemeSpecificPart() : "";
        CallState state = CallState.of(call.getState());
        callStates.put(call, state);
        callInfos.put(call, new CallInfo(details != null ? details.getCallerDisplayName() : null, number, false));
        // Only calls that are ringing when added are managed; outgoing or already active calls are
        // just tracked.
        if (state == CallState.Ringing) {
            activeCall = call;
            DelayChecker.register(call, callId, number, state);
            jobs.put(call, IncomingCallsKt.launchIncomingCall(this, call, callId));
        }
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        // Unregistering first stops further states from arriving. onCallState runs before the id
        // is removed, because without an id it returns early.
        call.unregisterCallback(callback);
        onCallState(call, CallState.Ended);
        callIds.remove(call);
        callInfos.remove(call);
        callStates.remove(call);
    }

    @Override
    public void onAvailableCallEndpointsChanged(List<CallEndpoint> available) {
        endpoints = available;
    }

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    private void onCallState(Call call, CallState state) {
        String callId = callIds.get(call);
        if (callId == null) {
            return;
        }
        callStates.put(call, state);
        DelayChecker.update(callId, state, false);
        if (state == CallState.Ended) {
            Job job = jobs.remove(call);
            if (job != null) {
                job.cancel(null);
            }
        }
        // Ringing states, and calls other than activeCall, stop here after the bookkeeping.
        if (state == CallState.Ringing || activeCall != call) {
            return;
        }
        // Answered or gone: the ringing notification is over.
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.cancel(IncomingCallForegroundService.NOTIFICATION_ID);
        }
        if (state == CallState.Ended) {
            activeCall = null;
            // The next ring is a new call.
            synchronized (DiagnosticSink.instance) {
                DiagnosticSink.controller.state = SinkState.Idle;
            }
        } else if (state == CallState.Active) {
            routeToSpeaker(callId);
        }
    }

    @SuppressWarnings("deprecation")
    private void routeToSpeaker(String callId) {
        // On API 34, any wired or Bluetooth endpoint in the list aborts, even if a speaker
        // endpoint came before it.
        if (Build.VERSION.SDK_INT >= 34) {
            CallEndpoint speaker = null;
            for (CallEndpoint endpoint : endpoints) {
                int type = endpoint.getEndpointType();
                if (type == CallEndpoint.TYPE_WIRED_HEADSET || type == CallEndpoint.TYPE_BLUETOOTH) {
                    return;
                }
                if (type == CallEndpoint.TYPE_SPEAKER) {
                    speaker = endpoint;
                }
            }
            // Only one request is outstanding at a time; pendingCallId records its call, and
            // CallIdReceiver gets the outcome.
            if (speaker != null && !endpointRequestPending) {
                pendingCallId = callId;
                endpointRequestPending = true;
                requestCallEndpointChange(speaker, getMainExecutor(), new CallIdReceiver(this, callId));
            }
            return;
        }
        CallAudioState audio = getCallAudioState();
        // Below API 34, a supported headset or Bluetooth route leaves the audio where it is.
        if (audio != null && (audio.getSupportedRouteMask() & (CallAudioState.ROUTE_WIRED_HEADSET | CallAudioState.ROUTE_BLUETOOTH)) != 0) {
            return;
        }
        setAudioRoute(CallAudioState.ROUTE_SPEAKER);
        // On this path the speaker is reported to DelayChecker and to the diagnostics right after
        // the route is set.
        DelayChecker.update(callId, CallState.Active, true);
        CallDiagnostics.reportSpeakerEnabled(this);
    }
}
