package com.google.android.accessibility.selecttospeak;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import unnamed.AccessibilityHelper;
import unnamed.AccessibilityNodeMatchers;
import unnamed.ActionType;
import unnamed.ActivityAllowList;
import unnamed.AppComparator;
import unnamed.AppListHolder;
import unnamed.AppScreen;
import unnamed.AppUtils;
import unnamed.BehaviorState;
import unnamed.CallChannel;
import unnamed.CallLauncher;
import unnamed.CallManager;
import unnamed.CallVerificationState;
import unnamed.CapabilityFailure;
import unnamed.CapabilityId;
import unnamed.CommandKeywordMatcher;
import unnamed.ContactEntry;
import unnamed.DiagnosticRecord;
import unnamed.DiagnosticSeverity;
import unnamed.DiagnosticsSnapshot;
import unnamed.DialerAction;
import unnamed.ErrorHolder;
import unnamed.ExecutionStatus;
import unnamed.KeyedComparator;
import unnamed.LaunchedJob;
import unnamed.LauncherTask;
import unnamed.MenuActionClassifier;
import unnamed.MultiTaskCoroutineKt;
import unnamed.NamedValue;
import unnamed.NodeBounds;
import unnamed.NodeQuery;
import unnamed.NodeSignature;
import unnamed.NodeSnapshot;
import unnamed.NodeTraversal;
import unnamed.NodeTree;
import unnamed.ObservationKind;
import unnamed.ObservationSource;
import unnamed.PermissionManager;
import unnamed.PendingRules;
import unnamed.PerformanceMetrics;
import unnamed.PermissionType;
import unnamed.ProfileQuality;
import unnamed.RecordedAction;
import unnamed.RecoveryAction;
import unnamed.RecoveryPhase;
import unnamed.ResultCallback;
import unnamed.ResultSourceA;
import unnamed.ResultSourceB;
import unnamed.RuleKey;
import unnamed.ScreenType;
import unnamed.SelectToSpeakDelay;
import unnamed.SelectorSpec;
import unnamed.SemanticPageResult;
import unnamed.SemanticTag;
import unnamed.SemanticTagParser;
import unnamed.ServiceHolder;
import unnamed.SessionPhase;
import unnamed.SessionProgress;
import unnamed.SessionState;
import unnamed.SubmitState;
import unnamed.TaskScope;
import unnamed.TeachingProfileStore;
import unnamed.TeachingSelector;
import unnamed.TeachingSession;
import unnamed.TreeNode;
import unnamed.VerificationState;
import unnamed.VideoCallSession;
import unnamed.VideoCallStateUpdate;
import unnamed.VideoCallStep;
import unnamed.WaitReason;
import unnamed.WeChatActivityWhitelist;
import unnamed.WeChatBehaviorDecision;
import unnamed.WeChatCapabilityObservation;
import unnamed.WeChatTeachingObservation;
import unnamed.WeChatTeachingTask;
import unnamed.WeChatVideoCallMonitor;
import unnamed.WechatLocator;

/**
 * The app's accessibility service. It places video calls in the messaging app (com.tencent.mm)
 * by walking its screens: home (LauncherUI) → search (FTSMainUI) → the contact → chat (ChattingUI,
 * title checked) → "更多功能按钮" → "视频通话" (or "音视频通话" then "视频通话") → the call screen
 * (VideoActivity). Where a built-in label is not found, the rules taught in Settings are tried.
 * It also records those rules while a teaching session runs.
 */
public class SelectToSpeakService extends AccessibilityService {
    public static final ServiceHolder holder = new ServiceHolder();
    public static final ServiceHolder v = holder;
    public static final String WECHAT = "com.tencent.mm";
    public static final String HOME_UI = "com.tencent.mm.ui.LauncherUI";
    public static final String SEARCH_UI = "com.tencent.mm.plugin.fts.ui.FTSMainUI";
    public static final String CHAT_UI = "com.tencent.mm.ui.chatting.ChattingUI";
    public static final String CALL_UI = "com.tencent.mm.plugin.voip.ui.VideoActivity";
    private static final AtomicLong requestIds = new AtomicLong();
    /** Windows in front first: active, then focused, then the top layer. */
    private static final java.util.Comparator<Object> WINDOW_ORDER = new KeyedComparator(new KeyedComparator(new AppComparator(16), 3), 4);

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskScope b;
    /** The messaging app's window class from the last window-state event. */
    public final ErrorHolder p = new ErrorHolder();
    public volatile String currentClassName;
    /** The running video call request. */
    public VideoCallSession i;
    /** The running teaching session. */
    public TeachingSession k;
    /** The teaching timeout job. */
    public LaunchedJob l;
    /** The search text entered for the running request; cleared with the search flags. */
    public String d;
    /** The wait for the messaging app's home screen (LauncherTask 13) while a request is at WAITING_HOME. */
    private kotlinx.coroutines.Job homeWait;
    /** The last message shown on the teaching overlay. */
    public String teachingMessage;
    /** The teaching overlay while a session runs. */
    public Overlay h;
    /** How long the messaging app's phases took on this phone: the walk's waits follow them. */
    public final PerformanceMetrics metrics = new PerformanceMetrics(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    public boolean callWatchActive;
    private ResultCallback callback;
    private final Runnable tick = this::step;
    /** When the scheduled round runs (uptime). */
    private long tickAt;
    /** The clicks taught in the running teaching session, by capability. */
    private final Map<CapabilityId, RecordedAction> taught = new LinkedHashMap<>();

    public SelectToSpeakService() {
        CoroutineContext context = JobKt.Job(null).plus(Dispatchers.getMain());
        b = () -> context;
    }

    /**
     * Hands a search name to the running service and returns the request id. Updates go to
     * callback; without a connected service it gets the failure at once.
     */
    public static String submit(String searchName, ResultCallback callback) {
        String id = "wechat-request-" + requestIds.incrementAndGet();
        SelectToSpeakService service = holder.instance;
        if (service == null) {
            callback.onResult(new VideoCallStateUpdate("无障碍服务未连接", false, true, PermissionType.IDLE, null, true));
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            service.begin(id, searchName, callback);
        } else {
            service.handler.post(() -> service.begin(id, searchName, callback));
        }
        return id;
    }

    /** Drops request id without a report; false when it is not the running one. */
    public static boolean cancel(String requestId) {
        SelectToSpeakService service = holder.instance;
        VideoCallSession session = service == null ? null : service.i;
        if (session == null || !session.requestId.equals(requestId)) {
            return false;
        }
        service.i = null;
        service.callback = null;
        service.d = null;
        service.handler.removeCallbacks(service.tick);
        if (service.homeWait != null) {
            service.homeWait.cancel(null);
        }
        return true;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        holder.set(this);
    }

    @Override
    public void onDestroy() {
        if (i != null) {
            o("无障碍服务已断开");
        }
        if (holder.instance == this) {
            holder.set(null);
        }
        if (h != null) {
            h.remove();
        }
        handler.removeCallbacksAndMessages(null);
        JobKt.cancel(b.getCoroutineContext(), null);
        super.onDestroy();
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        CharSequence pkg = event.getPackageName();
        if (pkg == null || !WECHAT.contentEquals(pkg)) {
            return;
        }
        TeachingSession session = k;
        boolean recording = session != null && session.state == SessionPhase.RECORDING;
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && event.getClassName() != null) {
            String cls = event.getClassName().toString();
            currentClassName = cls;
            p.value = cls;
            if (recording && !cls.equals(session.currentWindowClass) && AccessibilityNodeMatchers.classNamePattern.matches(cls)) {
                session.currentWindowClass = cls;
                session.observations.add(new WeChatTeachingObservation(ObservationKind.WINDOW, cls, null,
                        System.currentTimeMillis() - session.startedAt, ObservationSource.ACCESSIBILITY_EVENT));
            }
        } else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED && recording) {
            recordClick(session, event);
        }
        if (i != null) {
            // An event brings the next round sooner, never later: a screen that keeps changing
            // must not hold the walk.
            a(this, c(i, WaitReason.TRANSITION, "event", null));
        }
    }

    final void begin(String requestId, String searchName, ResultCallback cb) {
        if (i != null) {
            o("新的视频通话请求已开始");
        }
        // A new request ends the watch of the call before: its screens are the new walk's.
        callWatchActive = false;
        long now = SystemClock.uptimeMillis();
        i = new VideoCallSession(requestId, searchName, now, now,
                new BehaviorState(null, new LinkedHashSet<>(), new LinkedHashMap<>()), new LinkedHashSet());
        callback = cb;
        d0(i, VideoCallStep.WAITING_HOME, "正在打开微信");
        schedule(0);
    }

    final void schedule(long delayMs) {
        handler.removeCallbacks(tick);
        tickAt = SystemClock.uptimeMillis() + delayMs;
        handler.postAtTime(tick, tickAt);
    }

    /** Brings the next automation round to ms from now, when that is sooner than the one scheduled. */
    public static void a(SelectToSpeakService service, long ms) {
        if (service.i != null && SystemClock.uptimeMillis() + ms < service.tickAt) {
            service.schedule(ms);
        }
    }

    /** Runs block in the service's scope. */
    private kotlinx.coroutines.Job launch(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block) {
        return kotlinx.coroutines.BuildersKt.launch(b, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** One round of the automation: reads the screen and does the next action. */
    public final void step() {
        handler.removeCallbacks(tick);
        VideoCallSession s = i;
        if (s == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (now - s.startedAt > 120_000L) {
            o("视频通话超时");
            return;
        }
        AccessibilityNodeInfo root = t();
        CharSequence pkg = root == null ? null : root.getPackageName();
        if (pkg == null || !WECHAT.contentEquals(pkg)) {
            if (s.missingRootSince == 0L) {
                s.missingRootSince = now;
            }
            if (s.step == VideoCallStep.WAITING_HOME && !s.launcherPrepared) {
                s.launcherPrepared = true;
                // The first launch is the walk's; after a recovery the app was launched by it.
                if (s.foregroundRecoveryAttempts == 0 && !B()) {
                    o("无法打开微信");
                    return;
                }
            } else {
                // Waits for the app as long as it takes to come up; then gets it back from the
                // launcher home twice before giving up.
                RecoveryPhase phase = now - s.missingRootSince <= metrics.estimateDuration("launch", 8_000L) ? RecoveryPhase.WAIT
                        : s.foregroundRecoveryAttempts < 2 ? RecoveryPhase.RECOVER_HOME : RecoveryPhase.FAIL_SAFE;
                if (phase == RecoveryPhase.FAIL_SAFE) {
                    o("微信没有回到前台");
                    return;
                }
                if (phase == RecoveryPhase.RECOVER_HOME) {
                    s.foregroundRecoveryAttempts++;
                    s.missingRootSince = now;
                    launch((scope, cont) -> MultiTaskCoroutineKt.recoverWeChatFromHome(this, s, cont));
                }
            }
            schedule(c(s, WaitReason.WAIT_LOOP, "foreground", null));
            return;
        }
        if (s.missingRootSince != 0L) {
            metrics.launchTimes.add(now - s.missingRootSince);
            s.missingRootSince = 0L;
        }
        WeChatCapabilityObservation seen = observe(root);
        s.lastSemanticPage = seen.page;
        s.lastDetectedPage = seen.page.screen;
        ScreenType screen = seen.page.screen == AppScreen.OTHER ? ScreenType.UNKNOWN : ScreenType.valueOf(seen.page.screen.name());
        if (screen == ScreenType.CALL && s.step == VideoCallStep.VERIFYING_CALL) {
            // The call screen counts only after this request pressed the call button.
            if (verifyCall(s, root)) {
                return;
            }
        } else if (s.step == VideoCallStep.WAITING_CALL_MENU && screen == ScreenType.UNKNOWN
                && applied(s, perform(s, root, CapabilityId.START_VIDEO, DialerAction.VIDEO_CALL))) {
            d0(s, VideoCallStep.VERIFYING_CALL, "正在发起视频通话");
        } else if (s.step == VideoCallStep.WAITING_HOME && screen != ScreenType.UNKNOWN) {
            // LauncherTask 13 waits for the home screen and backs out of the others.
        } else if (screen == ScreenType.HOME) {
            if (s.step.compareTo(VideoCallStep.WAITING_SEARCH) > 0) {
                // Back home in the middle of the walk: start over from the search.
                s.searchTextApplied = false;
                s.resolvedContactTitle = null;
                s.moreButtonClickedAt = 0L;
            }
            if (applied(s, perform(s, root, CapabilityId.OPEN_SEARCH, DialerAction.SEARCH))) {
                d0(s, VideoCallStep.WAITING_SEARCH, "正在搜索联系人");
            } else {
                R(this, s, WaitReason.WAIT_LOOP, "home_search", 8);
            }
        } else if (screen == ScreenType.SEARCH) {
            search(s, root, seen, now);
        } else if (screen == ScreenType.CHAT) {
            chat(s, root, seen, now);
        } else if (!WeChatActivityWhitelist.WECHAT_ACTIVITY_WHITELIST.contains(currentClassName)) {
            // Backs out of screens the walk does not pass; on the others it waits.
            R(this, s, WaitReason.WAIT_LOOP, "unknown_page", 8);
        }
        if (i == s) {
            schedule(c(s, WaitReason.WAIT_LOOP, "step", null));
        }
    }

    /**
     * On the call screen after the call button: camera controls show a video call (success); a
     * "switch to video" control shows a voice call, which is switched and looked at again. True
     * when the request ended.
     */
    private boolean verifyCall(VideoCallSession s, AccessibilityNodeInfo root) {
        LinkedHashSet<String> texts = new LinkedHashSet<>();
        NodeTraversal.collect(new LinkedHashSet<>(), texts, b0(root));
        s.callVerificationPollCount++;
        if (CommandKeywordMatcher.containsAnyKeyword(texts, CommandKeywordMatcher.CAMERA_KEYWORDS)) {
            s.callVerificationState = new CallVerificationState(1);
            s.behaviorState = s.behaviorState.withCompleted(CapabilityId.START_VIDEO);
            d0(s, VideoCallStep.DONE, "已进入视频通话");
            callWatchActive = true;
            watchCall();
            finish(s, "已进入视频通话", true);
            return true;
        }
        if (CommandKeywordMatcher.containsAnyKeyword(texts, CommandKeywordMatcher.VIDEO_KEYWORDS)) {
            AccessibilityNodeInfo toVideo = find(root, n -> label(n) != null
                    && CommandKeywordMatcher.containsAnyKeyword(List.of(label(n)), CommandKeywordMatcher.VIDEO_KEYWORDS));
            Q(s, RecoveryAction.RECOVER, "switch_to_video", toVideo != null && click(toVideo));
        } else if (s.callVerificationPollCount > 10) {
            o("没有进入视频通话");
            return true;
        }
        return false;
    }

    /**
     * What this round's screen shows: the page, whether a chat is the contact's (its title), whether
     * the search field holds the search name and a result offers the contact.
     */
    private WeChatCapabilityObservation observe(AccessibilityNodeInfo root) {
        String className = P(root);
        ScreenType screen = k(this, root, className);
        String name = i.contactName;
        boolean named = find(root, n -> !n.isEditable() && name.equals(AccessibilityHelper.cleanText(n.getText()))) != null;
        AccessibilityNodeInfo input = screen == ScreenType.SEARCH ? find(root, AccessibilityNodeInfo::isEditable) : null;
        boolean query = input != null && name.equals(AccessibilityHelper.cleanText(input.getText()));
        return new WeChatCapabilityObservation(new SemanticPageResult(screen == ScreenType.UNKNOWN ? AppScreen.OTHER : AppScreen.valueOf(screen.name()), className),
                screen == ScreenType.CHAT && named, query, query && named, false, false);
    }

    /**
     * Enters the search name, waits until the field shows it, enters it once more when it does not,
     * and opens the contact's result; fails when none comes.
     */
    private void search(VideoCallSession s, AccessibilityNodeInfo root, WeChatCapabilityObservation seen, long now) {
        String name = s.contactName;
        boolean waited = now - s.searchInputSubmittedAt > metrics.estimateDuration("search", 5_000L);
        SubmitState state = !s.searchTextApplied ? SubmitState.SUBMIT
                : seen.contactAccepted ? SubmitState.COMPLETE
                : !waited ? SubmitState.WAIT_FOR_VERIFICATION
                : !seen.searchQueryVerified && !s.actionAttempts.containsKey("search_retry") ? SubmitState.RETRY
                : SubmitState.FAIL;
        if (state == SubmitState.SUBMIT) {
            AccessibilityNodeInfo input = find(root, AccessibilityNodeInfo::isEditable);
            if (input != null) {
                Bundle args = new Bundle();
                args.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, name);
                s.searchTextApplied = input.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, args);
                s.searchInputSubmittedAt = now;
                d = name;
            }
        } else if (state == SubmitState.RETRY) {
            ((Map<Object, Object>) s.actionAttempts).put("search_retry", 1);
            s.searchTextApplied = false;
        } else if (state == SubmitState.FAIL) {
            s.behaviorState = s.behaviorState.withFailure(CapabilityId.OPEN_CHAT, CapabilityFailure.NOT_FOUND);
            o("没有找到联系人：" + name);
        } else if (state == SubmitState.COMPLETE) {
            AccessibilityNodeInfo hit = find(root, n -> !n.isEditable() && name.equals(AccessibilityHelper.cleanText(n.getText())));
            if (click(hit)) {
                s.behaviorState = s.behaviorState.withCompleted(CapabilityId.OPEN_CHAT);
                d0(s, VideoCallStep.WAITING_CHAT, "正在打开与" + name + "的聊天");
            }
        }
    }

    private void chat(VideoCallSession s, AccessibilityNodeInfo root, WeChatCapabilityObservation seen, long now) {
        String name = s.contactName;
        // The chat must be the contact's: its title shows the search name.
        if (s.resolvedContactTitle == null) {
            if (!seen.targetConversationVerified) {
                if (++s.conversationPageRecoveries > 3) {
                    o("打开的聊天不是" + name);
                } else {
                    Q(s, RecoveryAction.RECOVER, "chat_title", performGlobalAction(GLOBAL_ACTION_BACK));
                }
                return;
            }
            s.resolvedContactTitle = name;
        }
        // The profile shows the call menu's entry without a "more" button.
        if (s.moreButtonClickedAt == 0L && find(root, n -> MenuActionClassifier.classify(label(n)) == DialerAction.AUDIO_VIDEO_MENU) == null) {
            if (applied(s, perform(s, root, CapabilityId.OPEN_MORE, DialerAction.MORE))) {
                s.moreButtonClickedAt = now;
                d0(s, VideoCallStep.WAITING_CALL_MENU, "正在打开视频通话菜单");
            } else if (++s.chatMenuSettleMisses > 6) {
                o("找不到更多功能按钮");
            }
            return;
        }
        if (applied(s, perform(s, root, CapabilityId.START_VIDEO, DialerAction.VIDEO_CALL))) {
            d0(s, VideoCallStep.VERIFYING_CALL, "正在发起视频通话");
        } else if (applied(s, perform(s, root, CapabilityId.OPEN_AUDIO_VIDEO_MENU, DialerAction.AUDIO_VIDEO_MENU))) {
            d0(s, VideoCallStep.WAITING_CALL_MENU, "正在选择视频通话");
        } else if (++s.chatMenuSettleMisses > 6) {
            o("找不到视频通话按钮");
        }
    }

    /**
     * Clicks the node whose label means action; failing that, the learned rule of cap. After a
     * click the next round comes sooner (SelectToSpeakDelay), as the screen settles.
     */
    private WeChatBehaviorDecision perform(VideoCallSession s, AccessibilityNodeInfo root, CapabilityId cap, DialerAction action) {
        AccessibilityNodeInfo node = find(root, n -> n.isVisibleToUser() && MenuActionClassifier.classify(label(n)) == action);
        String reason = "label";
        boolean ok = node != null && click(node);
        if (!ok) {
            reason = "learned";
            ok = learned(s, root, cap);
        }
        if (!ok) {
            return new WeChatBehaviorDecision(s.behaviorState.withFailure(cap, CapabilityFailure.NOT_FOUND), cap, "not_found",
                    ExecutionStatus.READY, CapabilityFailure.NOT_FOUND, 40);
        }
        launch((scope, cont) -> new SelectToSpeakDelay(this).delayTwice(cont));
        return new WeChatBehaviorDecision(s.behaviorState.withCompleted(cap), cap, reason, ExecutionStatus.READY, null, 24);
    }

    /** Takes decision into s; true when its capability completed. */
    private static boolean applied(VideoCallSession s, WeChatBehaviorDecision decision) {
        s.behaviorState = decision.nextState;
        s.lastCapabilityId = decision.capability;
        s.lastCapabilityReason = decision.reason;
        s.lastCapabilityFailure = decision.failure;
        return decision.complete;
    }

    /**
     * Tries the rule taught for cap: by view id, else by label, else a tap at its relative
     * position. A rule that finds nothing is degraded (logged so).
     */
    private boolean learned(VideoCallSession s, AccessibilityNodeInfo root, CapabilityId cap) {
        SelectorSpec rule = learnedRule(this, cap);
        if (rule == null) {
            return false;
        }
        AccessibilityNodeInfo node = find(root, n -> n.isVisibleToUser() && (rule.resourceId != null
                ? rule.resourceId.equals(n.getViewIdResourceName())
                : rule.text != null && (rule.text.equals(AccessibilityHelper.cleanText(n.getText())) || rule.text.equals(AccessibilityHelper.cleanText(n.getContentDescription())))));
        boolean ok;
        if (node != null) {
            ok = click(node);
        } else if (rule.xRatio != null && rule.yRatio != null) {
            DisplayMetrics m = getResources().getDisplayMetrics();
            Path path = new Path();
            path.moveTo(rule.xRatio * m.widthPixels, rule.yRatio * m.heightPixels);
            ok = dispatchGesture(new GestureDescription.Builder()
                    .addStroke(new GestureDescription.StrokeDescription(path, 0L, 60L)).build(), null, null);
        } else {
            ok = false;
        }
        Q(s, RecoveryAction.RECOVER, "learned_" + cap.name() + (ok ? "" : ":" + VerificationState.DEGRADED), ok);
        return ok;
    }

    /** The rule learned for cap in the stored profile, when it is this device's and app version's. */
    public static SelectorSpec learnedRule(android.content.Context context, CapabilityId cap) {
        PendingRules profile = new TeachingProfileStore(context).loadProfile();
        if (profile != null && profile.key.equals(WechatLocator.locate(context))) {
            for (Object o : profile.rules) {
                if (((ContactEntry) o).kind == cap) {
                    return ((ContactEntry) o).selector;
                }
            }
        }
        return null;
    }

    /**
     * Saves the rules taught for key through the profile store: VERIFIED ones (the teaching reached
     * the video call) as the profile with its record, CANDIDATE ones as pending rules.
     * Position-only rules weigh less.
     */
    public static void saveRules(android.content.Context context, RuleKey key, List<ContactEntry> entries, VerificationState state) {
        int weight = 100;
        for (ContactEntry e : entries) {
            weight = e.selector.resourceId == null && e.selector.text == null ? 60 : weight;
        }
        long now = System.currentTimeMillis();
        PendingRules taught = new PendingRules(key, entries, weight,
                weight >= 80 ? ProfileQuality.RELIABLE : ProfileQuality.USABLE_WITH_POSITION_FALLBACK, now);
        TeachingProfileStore store = new TeachingProfileStore(context);
        if (state == VerificationState.VERIFIED) {
            store.saveRecord(new ResultSourceA(taught), key, now);
        } else {
            store.savePendingProfile(new ResultSourceB(taught), key, now);
        }
    }

    /** The rule of a taught click: its view id when a valid one, its label, and its centre. */
    private static ContactEntry rule(CapabilityId cap, RecordedAction click) {
        TeachingSelector at = click.signature;
        String id = at.viewId != null && AccessibilityNodeMatchers.viewIdPattern.matches(at.viewId) ? at.viewId : null;
        return new ContactEntry(cap, new SelectorSpec(id, click.label, MenuActionClassifier.classify(click.label), at.centerX, at.centerY));
    }

    private static String label(AccessibilityNodeInfo n) {
        String desc = AccessibilityHelper.cleanText(n.getContentDescription());
        return desc != null ? desc : AccessibilityHelper.cleanText(n.getText());
    }

    /** Depth-first search for the first node accepted by test. */
    private static AccessibilityNodeInfo find(AccessibilityNodeInfo node, Predicate<AccessibilityNodeInfo> test) {
        if (node == null) {
            return null;
        }
        if (test.test(node)) {
            return node;
        }
        for (int n = 0; n < node.getChildCount(); n++) {
            AccessibilityNodeInfo found = find(node.getChild(n), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks node or its nearest clickable ancestor (up to 6 levels). */
    private static boolean click(AccessibilityNodeInfo node) {
        AccessibilityNodeInfo target = node;
        for (int depth = 0; target != null && !target.isClickable() && depth < 6; depth++) {
            target = target.getParent();
        }
        return target != null && target.isClickable() && target.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }

    /** The root of the window in front: the active one, else the focused one, else the top layer. */
    public final AccessibilityNodeInfo t() {
        List<AccessibilityWindowInfo> windows = new ArrayList<>(getWindows());
        windows.sort(WINDOW_ORDER);
        for (AccessibilityWindowInfo window : windows) {
            AccessibilityNodeInfo root = window.getRoot();
            if (root != null) {
                return root;
            }
        }
        return getRootInActiveWindow();
    }

    /** The messaging app's window class when root is its window. */
    public final String P(AccessibilityNodeInfo root) {
        CharSequence pkg = root == null ? null : root.getPackageName();
        return pkg != null && WECHAT.contentEquals(pkg) ? currentClassName : null;
    }

    /** Which screen root shows: by window class, else by the controls it holds. */
    public static ScreenType k(SelectToSpeakService service, AccessibilityNodeInfo root, String className) {
        if (CALL_UI.equals(className)) {
            return ScreenType.CALL;
        }
        if (HOME_UI.equals(className)) {
            return ScreenType.HOME;
        }
        if (SEARCH_UI.equals(className)) {
            return ScreenType.SEARCH;
        }
        if (CHAT_UI.equals(className)) {
            return ScreenType.CHAT;
        }
        // A screen where the call menu can be opened (the contact's profile).
        if (ActivityAllowList.activityNames.contains(className)) {
            return ScreenType.CHAT;
        }
        return ScreenType.UNKNOWN;
    }

    /**
     * Pause before the next round: shorter after a transition, longer where this phone has been
     * slow in the phase of s. Counts the rounds per key.
     */
    public final long c(VideoCallSession s, WaitReason reason, String key, Object extra) {
        ((Map<Object, Object>) s.actionAttempts).merge(key, 1, (x, y) -> (Integer) x + 1);
        return metrics.estimateDuration(phase(s.step), reason == WaitReason.TRANSITION ? 300L : 600L);
    }

    /** The phase of PerformanceMetrics that step times, or "" for none. */
    private static String phase(VideoCallStep step) {
        return step == VideoCallStep.WAITING_HOME ? "home" : step == VideoCallStep.WAITING_SEARCH ? "search"
                : step == VideoCallStep.WAITING_CHAT ? "chat" : "";
    }

    /** On a wrong screen: Back at once after a transition, else on every third round. */
    public static boolean R(SelectToSpeakService service, VideoCallSession s, WaitReason reason, String key, int mask) {
        Map<Object, Object> attempts = s.actionAttempts;
        int n = (Integer) attempts.getOrDefault("recover_" + key, 0) + 1;
        attempts.put("recover_" + key, n);
        if (reason != WaitReason.TRANSITION && n % 3 != 0) {
            return false;
        }
        boolean ok = service.performGlobalAction(GLOBAL_ACTION_BACK);
        service.Q(s, RecoveryAction.RECOVER, key, ok);
        return ok;
    }

    /** Logs a recovery step. */
    public final void Q(VideoCallSession s, RecoveryAction action, String key, boolean ok) {
        s.structuredSteps.add(action + ":" + key + ":" + ok);
        PermissionManager.logInfo("[微信视频] " + action + " " + key + " ok=" + ok + " step=" + s.step);
    }

    /** Moves s to step and reports message as progress. */
    public final void d0(VideoCallSession s, VideoCallStep step, String message) {
        long now = SystemClock.uptimeMillis();
        s.stepDurations.put(s.step.name(), now - s.stepStartedAt);
        List<Long> times = step == VideoCallStep.FAILED ? null : metrics.timesFor(phase(s.step));
        if (times != null && s.step != step) {
            times.add(now - s.stepStartedAt);
        }
        s.step = step;
        s.stepStartedAt = now;
        if (homeWait != null) {
            homeWait.cancel(null);
        }
        // LauncherTask 13 waits for the home screen, backs out of other screens and moves s on.
        homeWait = step == VideoCallStep.WAITING_HOME ? AppUtils.launch(b, null, null, new LauncherTask(this, s, null, 13), 3) : null;
        s.lastProgressAt = System.currentTimeMillis();
        s.stepHistory.addLast(step);
        if (!message.equals(s.lastAnnouncedMessage)) {
            s.lastAnnouncedMessage = message;
            ResultCallback cb = callback;
            if (cb != null && i == s) {
                cb.onResult(new VideoCallStateUpdate(message, false, false, PermissionType.IDLE, step.name(), false));
            }
        }
    }

    /** A recovery move to step (the walk starts over from there). */
    public final void L(VideoCallSession s, VideoCallStep step, String message) {
        s.stateOverride = unnamed.StateOverride.RESTART_FROM_HOME;
        d0(s, step, message);
    }

    /** Relaunches the messaging app. */
    public final boolean B() {
        return new CallLauncher(this).launch(WECHAT);
    }

    /** Ends the running request with a failure message, reported with a diagnostics snapshot. */
    public final void o(String message) {
        VideoCallSession s = i;
        if (s != null) {
            d0(s, VideoCallStep.FAILED, message);
            report(s, message);
            finish(s, message, false);
        }
    }

    /** Reports the failure of s: the session and the screen's node tree as JSON, and the windows. */
    private void report(VideoCallSession s, String message) {
        long now = System.currentTimeMillis();
        long toWallClock = now - SystemClock.uptimeMillis();
        SessionState state = new SessionState(s.step.name(), s.contactName, s.startedAt + toWallClock, s.stepStartedAt + toWallClock,
                s.actionAttempts, s.stepHistory, s.stepDurations, s.lastDetectedPage == null ? null : s.lastDetectedPage.name(),
                s.lastProgressAt, s.lastAnnouncedMessage,
                s.lastSemanticPage == null ? null : s.lastSemanticPage.screen + " " + s.lastSemanticPage.className,
                s.structuredSteps.isEmpty() ? null : String.valueOf(s.structuredSteps.get(s.structuredSteps.size() - 1)),
                s.lastCapabilityReason, s.lastCapabilityId == null ? null : s.lastCapabilityId.name(),
                s.lastCapabilityFailure == null ? null : s.lastCapabilityFailure.name());
        AccessibilityNodeInfo root = t();
        String snapshot;
        try {
            snapshot = AccessibilityHelper.toDiagnosticsJson(new DiagnosticsSnapshot(message, now, state, root == null ? null : b0(root).root));
        } catch (org.json.JSONException e) {
            snapshot = String.valueOf(e);
        }
        PermissionManager.report(this, "微信视频", DiagnosticSeverity.ERROR, message, new DiagnosticRecord(s.requestId,
                "WECHAT_AUTOMATION_FAILED", "wechat_automation", null, null, null, null, null, null,
                List.of(snapshot, "windows: " + AccessibilityHelper.describeWindows(this)), 504));
    }

    private void finish(VideoCallSession s, String message, boolean success) {
        if (i != s) {
            return;
        }
        ResultCallback cb = callback;
        i = null;
        callback = null;
        d = null;
        handler.removeCallbacks(tick);
        PermissionManager.logInfo("[微信视频] 结束: success=" + success + ", " + message);
        if (cb != null) {
            cb.onResult(new VideoCallStateUpdate(message, success, true, PermissionType.IDLE,
                    s.lastDetectedPage == null ? null : s.lastDetectedPage.name(), true));
        }
    }

    /** Watches the placed call for its end: each monitor round is followed by the next while the watch lasts. */
    private void watchCall() {
        launch((scope, cont) -> new WeChatVideoCallMonitor(this).monitor(cont)).invokeOnCompletion(cause -> {
            if (cause == null && callWatchActive) {
                watchCall();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** True while a placed call is being watched for its end. */
    public final boolean isCallWatchActive() {
        return callWatchActive;
    }

    /** The watched call ended: its session closes, and home comes back when the setting says so. */
    public static void reportCall(SelectToSpeakService service, CallChannel channel) {
        service.callWatchActive = false;
        CallManager.INSTANCE.endSession(channel, CallManager.INSTANCE.current(channel));
        if (AppListHolder.getInstance(service).settings.snapshot().returnHomeAfterCall) {
            service.performGlobalAction(GLOBAL_ACTION_HOME);
        }
    }

    // Teaching.

    /**
     * Shows message on the running teaching session's overlay, adding the overlay first; false when
     * session is not the running one or the overlay window cannot be added. flags are not used.
     */
    public static boolean W(SelectToSpeakService service, TeachingSession session, String message, int flags) {
        if (service.k != session) {
            return false;
        }
        service.teachingMessage = message;
        if (service.h == null) {
            Overlay overlay = service.new Overlay(session);
            if (!overlay.add()) {
                return false;
            }
            service.h = overlay;
            service.launch((scope, cont) -> new SelectToSpeakDelay(service).delayAndPost(cont));
        }
        service.h.refresh();
        return true;
    }

    /**
     * The teaching overlay window: the last message, and buttons that run the session's actions
     * (start recording while prepared, restart while recording, done).
     */
    public final class Overlay {
        public final Handler handler = SelectToSpeakService.this.handler;
        public final View view = LayoutInflater.from(SelectToSpeakService.this).inflate(com.dalneria.launcher.R.layout.view_wechat_teaching_overlay, null);
        private final TeachingSession session;

        Overlay(TeachingSession session) {
            this.session = session;
            int[] ids = {com.dalneria.launcher.R.id.teaching_overlay_start, com.dalneria.launcher.R.id.teaching_overlay_restart, com.dalneria.launcher.R.id.teaching_overlay_done};
            int[] actions = {3, 2, 0};
            for (int n = 0; n < ids.length; n++) {
                int action = actions[n];
                view.findViewById(ids[n]).setOnClickListener(v -> {
                    if (action == 2 && k == session) {
                        taught.clear(); // a restart drops the rules recorded so far with the session's data
                    }
                    new WeChatTeachingTask(SelectToSpeakService.this, session, action).run();
                });
            }
        }

        boolean add() {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.BOTTOM;
            try {
                getSystemService(WindowManager.class).addView(view, lp);
                return true;
            } catch (RuntimeException e) {
                PermissionManager.logInfo("[教学] 浮窗失败: " + e);
                return false;
            }
        }

        public void refresh() {
            ((TextView) view.findViewById(com.dalneria.launcher.R.id.teaching_overlay_message)).setText(teachingMessage);
            view.findViewById(com.dalneria.launcher.R.id.teaching_overlay_start).setVisibility(session.state == SessionPhase.PREPARED ? View.VISIBLE : View.GONE);
            view.findViewById(com.dalneria.launcher.R.id.teaching_overlay_restart).setVisibility(session.state == SessionPhase.RECORDING ? View.VISIBLE : View.GONE);
        }

        void remove() {
            try {
                getSystemService(WindowManager.class).removeView(view);
            } catch (RuntimeException e) {
                PermissionManager.logInfo("[教学] 浮窗移除失败: " + e);
            }
        }
    }

    /** Ends the teaching session without saving, showing message (timeout, failure). */
    public final void V(TeachingSession session, String message) {
        if (k != session) {
            return;
        }
        W(this, session, message, 8);
        endTeaching(session);
    }

    /** Announces the teaching progress. */
    public final void X(TeachingSession session, SessionProgress progress) {
        String text = progress == SessionProgress.VIDEO_CONFIRMED ? getString(com.dalneria.launcher.R.string.settings_wechat_teaching_rule_start_video)
                : progress == SessionProgress.CHAT_OPENED ? getString(com.dalneria.launcher.R.string.settings_wechat_teaching_rule_more)
                : getString(com.dalneria.launcher.R.string.settings_wechat_teaching_rule_search);
        W(this, session, text, 8);
    }

    /** Finishes the teaching session and saves the rules it recorded. */
    public final void q(TeachingSession session) {
        if (k != session) {
            return;
        }
        if (!taught.isEmpty()) {
            List<ContactEntry> entries = new ArrayList<>();
            taught.forEach((cap, click) -> entries.add(rule(cap, click)));
            saveRules(this, session.fingerprint, entries, session.videoCallConfirmed ? VerificationState.VERIFIED : VerificationState.CANDIDATE);
        }
        W(this, session, getString(com.dalneria.launcher.R.string.settings_wechat_rules_selector_saved, taught.size()), 12);
        endTeaching(session);
    }

    private void endTeaching(TeachingSession session) {
        session.state = SessionPhase.FINISHED;
        k = null;
        if (h != null) {
            // The overlay goes; its last message (saved, timeout, failure) stays as a toast.
            h.remove();
            Toast.makeText(this, teachingMessage, Toast.LENGTH_SHORT).show();
        }
        h = null;
        taught.clear();
        LaunchedJob job = l;
        l = null;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Records a click while teaching: the control's label says which step it is; a click with an
     * unknown label right after "more" is taken as the video call button. Without the clicked
     * node, the control with the event's label is looked for on the screen.
     */
    public final void recordClick(TeachingSession session, AccessibilityEvent event) {
        DisplayMetrics m = getResources().getDisplayMetrics();
        String label = AccessibilityHelper.cleanText(event.getContentDescription());
        if (label == null && !event.getText().isEmpty()) {
            label = AccessibilityHelper.cleanText(event.getText().get(0));
        }
        long elapsed = System.currentTimeMillis() - session.startedAt;
        RecordedAction click = AccessibilityHelper.recordAction(event, ActionType.CLICK, label, m.widthPixels, m.heightPixels, elapsed);
        AccessibilityNodeInfo root = click == null && label != null ? t() : null;
        if (root != null) {
            String text = label;
            SemanticTag tag = SemanticTagParser.parse(text);
            List<NodeSnapshot> nodes = new ArrayList<>();
            flatten(b0(root).root, nodes);
            NamedValue found = AccessibilityHelper.findMatchingNode(nodes, tag == SemanticTag.SEARCH ? NodeQuery.SEARCH_ENTRY
                    : tag == SemanticTag.MORE ? NodeQuery.MORE_BUTTON : NodeQuery.VIDEO_CALL, tag, m.widthPixels, m.heightPixels,
                    n -> text.equals(n.contentDescription) || text.equals(n.text));
            click = found == null ? null : new RecordedAction(ActionType.CLICK, text, (NodeSignature) found.getSecond(), Math.max(elapsed, 0L));
        }
        if (click == null) {
            return;
        }
        SemanticTag tag = click.signature.tag;
        CapabilityId cap = tag == SemanticTag.SEARCH ? CapabilityId.OPEN_SEARCH
                : tag == SemanticTag.MORE ? CapabilityId.OPEN_MORE
                : tag == SemanticTag.AUDIO_VIDEO_MENU ? CapabilityId.OPEN_AUDIO_VIDEO_MENU
                : tag == SemanticTag.VIDEO_CALL ? CapabilityId.START_VIDEO
                : tag == null && taught.containsKey(CapabilityId.OPEN_MORE)
                        && !taught.containsKey(CapabilityId.START_VIDEO) ? CapabilityId.START_VIDEO : null;
        session.observations.add(new WeChatTeachingObservation(ObservationKind.CLICK, currentClassName, click.signature,
                click.elapsedMs, ObservationSource.ACCESSIBILITY_EVENT));
        if (cap == null) {
            return;
        }
        taught.put(cap, click);
        if (cap == CapabilityId.START_VIDEO) {
            session.videoCallConfirmed = true;
            X(session, SessionProgress.VIDEO_CONFIRMED);
        } else if (cap == CapabilityId.OPEN_MORE) {
            X(session, SessionProgress.CHAT_OPENED);
        }
    }

    private static void flatten(NodeSnapshot node, List<NodeSnapshot> into) {
        into.add(node);
        for (NodeSnapshot child : node.children) {
            flatten(child, into);
        }
    }

    /** Captures node's subtree (at most 12 levels). */
    public static NodeTree b0(AccessibilityNodeInfo node) {
        int[] count = {0};
        return new NodeTree(capture(node, 12, count), count[0]);
    }

    private static TreeNode capture(AccessibilityNodeInfo node, int depth, int[] count) {
        count[0]++;
        List<TreeNode> children = new ArrayList<>();
        for (int n = 0; depth > 0 && n < node.getChildCount(); n++) {
            AccessibilityNodeInfo child = node.getChild(n);
            if (child != null) {
                children.add(capture(child, depth - 1, count));
            }
        }
        Rect r = new Rect();
        node.getBoundsInScreen(r);
        return new TreeNode(AccessibilityHelper.cleanText(node.getText()), AccessibilityHelper.cleanText(node.getContentDescription()),
                node.getViewIdResourceName(), AccessibilityHelper.cleanText(node.getClassName()), node.isClickable(), node.isEditable(),
                node.isSelected(), new NodeBounds(r.left, r.top, r.right, r.bottom), children);
    }
}
