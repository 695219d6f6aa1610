package unnamed;

import android.widget.Toast;

import com.dalneria.launcher.R;
import com.google.android.accessibility.selecttospeak.SelectToSpeakService;

import kotlin.coroutines.Continuation;

/**
 * The 130 s watchdog of one video call request: when the request is still the active one after
 * the wait, it is cancelled at the service and the timeout is spoken and shown.
 */
public final class PendingStartTask extends vj0 implements lq {
    public int label;
    public final long generation;
    public final WeChatVideoCallController controller;
    public final String requestId;
    public final String contactName;

    public PendingStartTask(long generation, WeChatVideoCallController controller, String requestId, String contactName,
            Continuation continuation) {
        super(2, continuation);
        this.generation = generation;
        this.controller = controller;
        this.requestId = requestId;
        this.contactName = contactName;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((PendingStartTask) l((Continuation) completion, scope)).n(fm0.a);
    }

    @Override
    public final Continuation l(Continuation completion, Object value) {
        return new PendingStartTask(generation, controller, requestId, contactName, completion);
    }

    @Override
    public final Object n(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            if (Delays.delay(130000L, this) == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        WeChatVideoCallController c = controller;
        if (generation == c.requestCounter && requestId.equals(c.activeRequestId)) {
            c.activeRequestId = null;
            c.pendingStart = null;
            SelectToSpeakService.cancel(requestId);
            CallManager.INSTANCE.endSession(CallChannel.WECHAT_VIDEO, c.pendingSessionId);
            c.pendingSessionId = null;
            String message = c.context.getString(R.string.video_call_request_timeout);
            PermissionManager.INSTANCE.logInfo("[微信视频] 请求超时: requestId=" + requestId + ", contact=" + contactName);
            TextToSpeechManager.speakOrQueue(c.statusNotifier, message);
            Toast.makeText(c.context, message, Toast.LENGTH_SHORT).show();
        }
        return fm0.a;
    }
}
