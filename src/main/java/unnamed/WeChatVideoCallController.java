/*
 * Runs a video-call request through its checks, then waits for one result. start checks the
 * accessibility service, any request still in flight, that the chat app package has a launch
 * intent, and the search name. It then numbers the request, opens a CallManager session and
 * submits the name through StringUtils.resolveWithCallback. finishSession acts only on the first
 * result of the latest request: success launches a CoroutineTask and failure ends the session. All
 * status messages are both spoken and shown as toasts.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.google.android.accessibility.selecttospeak.SelectToSpeakService;
import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.videocall.VideoCallActivity;

public final class WeChatVideoCallController {
    public final VideoCallActivity context;
    public final TextToSpeechManager statusNotifier;
    public final CallStateStore serviceState;
    public final VideoCallActions preflightListener;
    public final VideoCallActions notConnectedListener;
    public final CallLauncher launcher;
    /**
     * Id returned by resolveWithCallback for the request in flight; while it is non-null, start
     * refuses a new request.
     */
    public String activeRequestId;
    /**
     * Session id from CallManager.open, or null when open returned false or the result was
     * handled.
     */
    public String pendingSessionId;
    /**
     * Job started at the end of start; finishSession cancels it, and the next start replaces it.
     */
    public LoggingExceptionHandler pendingStart;
    /**
     * Number of the latest started request; finishSession compares against it to drop stale
     * results.
     */
    public long requestCounter;

    public WeChatVideoCallController(VideoCallActivity context, TextToSpeechManager statusNotifier, CallStateStore serviceState, VideoCallActions preflightListener, VideoCallActions notConnectedListener, CallLauncher launcher) {
        statusNotifier.getClass();
        this.context = context;
        this.statusNotifier = statusNotifier;
        this.serviceState = serviceState;
        this.preflightListener = preflightListener;
        this.notConnectedListener = notConnectedListener;
        this.launcher = launcher;
    }

    /**
     * Handles one result for request sessionId. On success it starts a coroutine with the request
     * id. On failure it ends CallManager session callSessionId.
     */
    public static final void finishSession(CancellationFlag cancellation, long sessionId, WeChatVideoCallController controller, ErrorHolder errorHolder, CallRequest callRequest, String callSessionId, VideoCallStateUpdate state) {
        // Only the first result of the latest request is handled
        if (cancellation.cancelled || sessionId != controller.requestCounter) {
            return;
        }
        // Setting the flag makes later results for this request, and start's checks after
        // resolveWithCallback, skip further work.
        cancellation.cancelled = true;
        controller.activeRequestId = null;
        Job job = controller.pendingStart;
        if (job != null) {
            job.cancel(null);
        }
        controller.pendingStart = null;
        String requestId = (String) errorHolder.value;
        // start sets errorHolder.value only after resolveWithCallback returns, so a call made
        // before that finds null here and skips the log.
        if (requestId != null) {
            ServiceHolder serviceHolder = SelectToSpeakService.holder;
            DiagnosticLogger.INSTANCE.log(requestId);
        }
        if (state.success) {
            // The coroutine gets callRequest.id rather than the request id; the CallManager
            // session stays open and only pendingSessionId is cleared.
            String contactId = callRequest.id;
            VideoCallActivity videoCallActivity = controller.context;
            CoroutineScope scope = AppUtils.getOrCreateState(videoCallActivity);
            AppUtils.startCoroutine(scope, null, null, new CoroutineTask(contactId, controller, null, 16), 3);
            controller.pendingSessionId = null;
            return;
        }
        CallChannel callChannel = CallChannel.WECHAT_VIDEO;
        CallManager.INSTANCE.endSession(callChannel, callSessionId);
        // Cleared only while it still names this session, so the session id of a newer request is
        // kept.
        if (CornerTreatmentFactory.equalsNullable(controller.pendingSessionId, callSessionId)) {
            controller.pendingSessionId = null;
        }
    }

    public final void start(CallRequest request) {
        request.getClass();
        String searchName = request.searchName;
        String contactName = request.contactName;
        if (!preflight()) {
            return;
        }
        if (this.activeRequestId != null) {
            showToast(R.string.video_call_in_progress);
            return;
        }
        VideoCallActivity videoCallActivity = this.context;
        if (videoCallActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
            showToastWithDetail(R.string.wechat_not_installed_detail, R.string.wechat_not_installed);
            return;
        }
        // A blank or null search name counts as absent; other request types then fall back to
        // contactName at resolveWithCallback.
        String nonBlankSearchName = (searchName == null || StringExt.isBlank(searchName)) ? null : searchName;
        if (request.type == CallType.WECHAT_VIDEO && nonBlankSearchName == null) {
            showToast(R.string.contact_wechat_search_name_missing);
            return;
        }
        showToastWithDetail(R.string.starting_video_call_detail, R.string.starting_video_call);
        ArrayUtils.logLines(new String[]{"[微信视频] 开始自动化流程", "├─ 联系人: " + contactName, "└─ 搜索名: " + (searchName == null ? "无" : searchName)});
        PermissionManager.INSTANCE.logInfo("[微信视频] 流程开始: contact_configured=" + (!StringExt.isBlank(contactName)));
        // Numbering happens only after every check has passed. Example: the third such call gets
        // requestNumber 3 and session id wechat-video-3.
        long requestNumber = this.requestCounter + 1;
        this.requestCounter = requestNumber;
        String callSessionId = "wechat-video-" + requestNumber;
        this.pendingSessionId = CallManager.open(videoCallActivity, CallChannel.WECHAT_VIDEO, callSessionId) ? callSessionId : null;
        // errorHolder carries the submitted id, errorHolder2 a result state and cancellationFlag
        // whether the result was handled; all three are shared with chatAdapter.
        ErrorHolder errorHolder = new ErrorHolder();
        ErrorHolder errorHolder2 = new ErrorHolder();
        CancellationFlag cancellationFlag = new CancellationFlag();
        ChatAdapter chatAdapter = new ChatAdapter(this, requestNumber, errorHolder, nonBlankSearchName, request, errorHolder2, cancellationFlag, callSessionId);
        ServiceHolder serviceHolder = SelectToSpeakService.holder;
        String submittedRequestId = StringUtils.resolveWithCallback(nonBlankSearchName == null ? contactName : nonBlankSearchName, chatAdapter);
        errorHolder.value = submittedRequestId;
        // A newer request was started while this one was being resolved
        if (requestNumber != this.requestCounter) {
            // Only the submitted id is logged; the newer request keeps activeRequestId and
            // pendingStart.
            DiagnosticLogger.INSTANCE.log(submittedRequestId);
            return;
        }
        this.activeRequestId = cancellationFlag.cancelled ? null : submittedRequestId;
        // A state present here was stored through chatAdapter during resolveWithCallback, so it is
        // handled now.
        VideoCallStateUpdate videoCallStateUpdate = (VideoCallStateUpdate) errorHolder2.value;
        if (videoCallStateUpdate != null) {
            finishSession(cancellationFlag, requestNumber, this, errorHolder, request, callSessionId, videoCallStateUpdate);
        }
        String requestId = (String) errorHolder.value;
        // No coroutine starts once the request is finished or a different id has taken its place.
        if (cancellationFlag.cancelled || !CornerTreatmentFactory.equalsNullable(this.activeRequestId, requestId)) {
            return;
        }
        // Any job left from an earlier request is cancelled before this request's
        // RequestTimeoutContinuation starts on DispatcherHolder.INSTANCE.
        Job job = this.pendingStart;
        if (job != null) {
            job.cancel(null);
        }
        CoroutineScope scope = AppUtils.getOrCreateState(videoCallActivity);
        Dispatchers dispatcher = CoroutineContexts.DEFAULT;
        this.pendingStart = AppUtils.startCoroutine(scope, DispatcherHolder.INSTANCE, null, new RequestTimeoutContinuation(requestNumber, this, requestId, request.contactName, null), 2);
    }

    public final AccessibilityState checkServiceState() {
        Context context = this.context;
        String packageName = context.getPackageName();
        packageName.getClass();
        // Builds the package/class form; for package p this gives
        // p/com.google.android.accessibility.selecttospeak.SelectToSpeakService.
        String componentName = packageName + "/" + SelectToSpeakService.class.getName();
        boolean isAccessibilityServiceEnabled = AppUtils.isAccessibilityServiceEnabled(context, componentName);
        boolean serviceConnected = SelectToSpeakService.holder.instance != null;
        // The settings check comes first: a service disabled there is DISABLED even if an instance
        // is live.
        return !isAccessibilityServiceEnabled ? AccessibilityState.DISABLED : serviceConnected ? AccessibilityState.CONNECTED : AccessibilityState.ENABLED_NOT_CONNECTED;
    }

    public final boolean preflight() {
        AccessibilityState accessibilityState = checkServiceState();
        // Relies on AccessibilityState ordinals: 0 takes the branch at the end, 1 the
        // not-connected branch, and only 2 allows the call.
        int ordinal = accessibilityState.ordinal();
        VideoCallActions videoCallActions = this.preflightListener;
        if (ordinal != 0) {
            if (ordinal == 1) {
                VideoCallActivity videoCallActivity = this.context;
                String string = videoCallActivity.getString(R.string.accessibility_connection_issue);
                string.getClass();
                PermissionManager permissionManager = PermissionManager.INSTANCE;
                permissionManager.logInfo("[无障碍] preflight: setting_enabled=true, service_connected=false");
                DiagnosticRecord diagnosticRecord = new DiagnosticRecord(null, "ACCESSIBILITY_ENABLED_NOT_CONNECTED", "accessibility_preflight", null, null, null, null, null, null, null, 1017);
                permissionManager.report(videoCallActivity, "系统无障碍连接", DiagnosticSeverity.ERROR, string, diagnosticRecord);
                showToast(R.string.accessibility_connection_issue);
                // Both failing branches pass the state to preflightListener and return false.
                videoCallActions.invoke(accessibilityState);
                return false;
            }
            if (ordinal == 2) {
                return true;
            }
            Assertions.unreachable();
            return false;
        }
        showToastWithDetail(R.string.accessibility_required, R.string.accessibility_required);
        videoCallActions.invoke(accessibilityState);
        return false;
    }

    /**
     * Speaks the message through statusNotifier and shows the same text as a short toast.
     */
    public final void showToast(int messageRes) {
        Context context = this.context;
        String message = context.getString(messageRes);
        message.getClass();
        TextToSpeechManager.speakOrQueue(this.statusNotifier, message);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The spoken text comes from spokenRes, but the toast shows toastRes.
     */
    public final void showToastWithDetail(int spokenRes, int toastRes) {
        Context context = this.context;
        String spokenText = context.getString(spokenRes);
        spokenText.getClass();
        TextToSpeechManager.speakOrQueue(this.statusNotifier, spokenText);
        Toast.makeText(context, context.getString(toastRes), Toast.LENGTH_SHORT).show();
    }
}
