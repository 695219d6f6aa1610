package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.accessibility.selecttospeak.SelectToSpeakService;
import com.dalneria.launcher.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * Runs one action on a teaching session, chosen by the action code. Every branch returns
 * UnitResult.INSTANCE.
 */
public final class WeChatTeachingTask implements HintActions {
    public final int action;
    public final SelectToSpeakService service;
    public final TeachingSession session;

    public WeChatTeachingTask(SelectToSpeakService selectToSpeakService, TeachingSession teachingSession, int action) {
        this.action = action;
        this.service = selectToSpeakService;
        this.session = teachingSession;
    }

    @Override
    public final Object run() {
        CallMode callMode = CallMode.UNKNOWN;
        int i = this.action;
        Object unit = UnitResult.INSTANCE;
        TeachingSession teachingSession = this.session;
        SelectToSpeakService selectToSpeakService = this.service;
        InitialState initialState = null;
        // Actions 0 and 1 do the same thing here.
        switch (i) {
            case 0:
                ServiceHolder serviceHolder = SelectToSpeakService.v;
                selectToSpeakService.q(teachingSession);
                return unit;
            case 1:
                ServiceHolder serviceHolder2 = SelectToSpeakService.v;
                selectToSpeakService.q(teachingSession);
                return unit;
            case 2:
                // Acts only when this session is the one in the service's k field. It wipes
                // recorded data, restores call fields to defaults and issues a fresh random
                // session id.
                if (selectToSpeakService.k == teachingSession) {
                    teachingSession.observations.clear();
                    teachingSession.visibleCaptureTracker.host = null;
                    teachingSession.visibleCaptureTracker.containerId = 0;
                    ((LinkedHashMap) teachingSession.visibleCaptureTracker.state).clear();
                    teachingSession.weChatEntered = false;
                    teachingSession.selectedCallLabel = null;
                    teachingSession.lastCallMode = SwipeDirection.UNKNOWN;
                    teachingSession.videoCallConfirmed = false;
                    teachingSession.captureReported = false;
                    teachingSession.initialState = null;
                    String uuid = UUID.randomUUID().toString();
                    uuid.getClass();
                    teachingSession.sessionId = uuid;
                    String string = selectToSpeakService.getString(R.string.settings_wechat_teaching_prepared_message);
                    string.getClass();
                    SelectToSpeakService.W(selectToSpeakService, teachingSession, string, 12);
                }
                return unit;
            default:
                // Recording starts only from the PREPARED phase of the session held in k.
                if (selectToSpeakService.k == teachingSession && teachingSession.state == SessionPhase.PREPARED) {
                    AccessibilityNodeInfo rootInActiveWindow = selectToSpeakService.getRootInActiveWindow();
                    boolean inWeChat = false;
                    // With no active window, inWeChat stays false and the not-in-WeChat message is shown.
                    if (rootInActiveWindow != null) {
                        try {
                            CharSequence packageName = rootInActiveWindow.getPackageName();
                            inWeChat = CornerTreatmentFactory.areEqual(packageName != null ? packageName.toString() : null, "com.tencent.mm");
                        } finally {
                            // IllegalStateException is ignored so recycling an already recycled
                            // node cannot abort the check.
                            try {
                                rootInActiveWindow.recycle();
                            } catch (IllegalStateException unused) {
                            }
                        }
                    }
                    if (!inWeChat) {
                        String string2 = selectToSpeakService.getString(R.string.settings_wechat_teaching_not_in_wechat);
                        string2.getClass();
                        SelectToSpeakService.W(selectToSpeakService, teachingSession, string2, 8);
                    } else {
                        // Phase and start time are set before the first screen is captured.
                        teachingSession.state = SessionPhase.RECORDING;
                        teachingSession.startedAt = System.currentTimeMillis();
                        AccessibilityNodeInfo node = selectToSpeakService.t();
                        if (node != null) {
                            try {
                                String className = selectToSpeakService.P(node);
                                NodeTree nodeTree = SelectToSpeakService.b0(node);
                                LinkedHashSet linkedHashSet = new LinkedHashSet();
                                NodeTraversal.collect(new LinkedHashSet(), linkedHashSet, nodeTree);
                                // Class names outside the com.tencent.mm. namespace are dropped.
                                // The window then falls back to p.value below.
                                if (className != null && !className.startsWith("com.tencent.mm.")) {
                                    className = null;
                                }
                                initialState = new InitialState(className, linkedHashSet, EmptySets.EMPTY);
                            } catch (Throwable e) {
                                try {
                                    node.recycle();
                                } catch (IllegalStateException unused2) {
                                }
                                throw e;
                            }
                        }
                        if (node != null) {
                            try {
                                node.recycle();
                            } catch (IllegalStateException unused3) {
                            }
                        }
                        teachingSession.initialState = initialState;
                        String windowClass = initialState != null ? initialState.windowClass : null;
                        if (windowClass == null) {
                            windowClass = (String) selectToSpeakService.p.value;
                        }
                        teachingSession.currentWindowClass = windowClass;
                        teachingSession.observations.clear();
                        String currentWindowClass = teachingSession.currentWindowClass;
                        if (currentWindowClass != null) {
                            // The observation list starts with the current window when one is
                            // known.
                            teachingSession.observations.add(new WeChatTeachingObservation(ObservationKind.WINDOW, currentWindowClass, null, 0L));
                        }
                        teachingSession.visibleCaptureTracker.host = null;
                        teachingSession.visibleCaptureTracker.containerId = 0;
                        ((LinkedHashMap) teachingSession.visibleCaptureTracker.state).clear();
                        teachingSession.progress = SettingsSection.WECHAT_OPENED;
                        teachingSession.selectedCallLabel = null;
                        teachingSession.lastCallMode = SwipeDirection.UNKNOWN;
                        teachingSession.videoCallConfirmed = false;
                        selectToSpeakService.X(teachingSession, SessionProgress.WECHAT_OPENED);
                        // The previous job is cancelled before a new one is stored in l, so only
                        // one runs per service.
                        LaunchedJob job = selectToSpeakService.l;
                        if (job != null) {
                            job.cancel(null);
                        }
                        selectToSpeakService.l = AppUtils.launch(selectToSpeakService.b, null, null, new CoroutineTask(selectToSpeakService, teachingSession, null, 13), 3);
                    }
                }
                return unit;
        }
    }
}
