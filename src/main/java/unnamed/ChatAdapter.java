/*
 * Handles one video-call request's state updates, which may arrive on any thread: each is
 * re-posted to the main looper, dropped if stale, and otherwise shown as progress. Only a terminal
 * update goes further: a failure is spoken and toasted, then the session is finished once the
 * request id is known. Until then the terminal update is parked in pendingUpdate.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Receives the accessibility service's updates for one video call request: progress goes to the
 * activity, a failure is spoken and shown, and the terminal update ends the request (stored for
 * the controller while the request id is still being handed out).
 */
public final class ChatAdapter implements ResultCallback {
    public final WeChatVideoCallController controller;
    public final long generation;
    public final ErrorHolder requestIdHolder;
    public final String searchName;
    public final CallRequest request;
    public final ErrorHolder pendingUpdate;
    public final CancellationFlag cancellation;
    public final String sessionId;

    public ChatAdapter(WeChatVideoCallController controller, long generation, ErrorHolder requestIdHolder, String searchName,
            CallRequest request, ErrorHolder pendingUpdate, CancellationFlag cancellation, String sessionId) {
        this.controller = controller;
        this.generation = generation;
        this.requestIdHolder = requestIdHolder;
        this.searchName = searchName;
        this.request = request;
        this.pendingUpdate = pendingUpdate;
        this.cancellation = cancellation;
        this.sessionId = sessionId;
    }

    @Override
    public void onResult(Object result) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-entering onResult on the main thread keeps the staleness checks, the UI calls and
            // the holder reads on one thread.
            new Handler(Looper.getMainLooper()).post(() -> onResult(result));
            return;
        }
        VideoCallStateUpdate update = (VideoCallStateUpdate) result;
        // When controller.requestCounter no longer equals the generation captured at construction,
        // the update belongs to an earlier request and is ignored, as it is after cancellation.
        if (cancellation.cancelled || generation != controller.requestCounter) {
            return;
        }
        controller.context.showCallProgress(update);
        if (!update.terminal) {
            return;
        }
        if (!update.success) {
            TextToSpeechManager.speakOrQueue(controller.statusNotifier, update.message);
            Toast.makeText(controller.context, update.message, Toast.LENGTH_SHORT).show();
        }
        // A terminal update that arrives before the request id is set is kept in pendingUpdate
        // instead of finishing the session here.
        if (requestIdHolder.value == null) {
            pendingUpdate.value = update;
            return;
        }
        WeChatVideoCallController.finishSession(cancellation, generation, controller, requestIdHolder, request, sessionId, update);
    }
}
