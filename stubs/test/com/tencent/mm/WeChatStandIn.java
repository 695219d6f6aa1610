// Stand-in for the messaging app com.tencent.mm (a host program): under Robolectric it is installed
// as a package with a launcher activity and presents the screens the app's accessibility service
// walks (LauncherUI → FTSMainUI → ChattingUI → more menu → VideoActivity, or the contact's profile
// ContactInfoUI → its call sheet → VideoActivity) as AccessibilityNodeInfo
// trees. It serves the service's windows (its own, active and focused, under the status bar's),
// sends the window-state events, and moves on the clicks, text input, gestures and Back the service
// performs. A call holds the audio in communication mode until it is hung up; Back on the call
// screen leaves the call running behind the chat. It drives Robolectric's shadows, so it lives in
// stubs/test, which only the test compile reads.
package com.tencent.mm;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.shadows.ShadowAccessibilityService;

public final class WeChatStandIn {
    public static final String PKG = "com.tencent.mm";
    public static final String HOME = PKG + ".ui.LauncherUI";
    public static final String SEARCH = PKG + ".plugin.fts.ui.FTSMainUI";
    public static final String CHAT = PKG + ".ui.chatting.ChattingUI";
    public static final String CALL = PKG + ".plugin.voip.ui.VideoActivity";
    public static final String PROFILE = PKG + ".plugin.profile.ui.ContactInfoUI";

    private final AccessibilityService service;
    private final Set<String> contacts;
    /** The label of the call button in the chat's more menu ("视频通话" as built in). */
    public String videoLabel = "视频通话";
    /** When set, the more menu shows "音视频通话", which opens a sheet with "视频通话". */
    public boolean audioVideoMenu;
    /** When set, the call button places a voice call, whose screen offers "切换到视频通话". */
    public boolean voiceCall;
    /** When set, a search result opens the contact's profile, whose "音视频通话" opens the call sheet. */
    public boolean profilePage;
    /** When set, the profile's "音视频通话" opens nothing. */
    public boolean profileCallDead;
    /** The clicks and taps the screens took. */
    public int clicks;
    public String screen;
    public String chatWith;
    /** The contact of the call going on (on screen or behind the chat), or null. */
    public String callWith;
    /** The screen the call was placed from, where its end returns. */
    private String callFrom = CHAT;
    /** The call going on shows the camera controls (a video call). */
    public boolean videoOn;
    private String query = "";
    public boolean moreOpen;
    private boolean sheetOpen;
    private final List<AccessibilityNodeInfo> clickable = new ArrayList<>();
    private int gesturesSeen;
    private int backsSeen;

    public WeChatStandIn(AccessibilityService service, Set<String> contacts) {
        this.service = service;
        this.contacts = contacts;
    }

    /** Installs the package, enables the app's accessibility service in settings and starts it. */
    public static com.google.android.accessibility.selecttospeak.SelectToSpeakService installAndEnable(Context context) {
        install(context);
        android.provider.Settings.Secure.putString(context.getContentResolver(), android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                context.getPackageName() + "/" + com.google.android.accessibility.selecttospeak.SelectToSpeakService.class.getName());
        var service = org.robolectric.Robolectric.setupService(com.google.android.accessibility.selecttospeak.SelectToSpeakService.class);
        com.google.android.accessibility.selecttospeak.SelectToSpeakService.holder.set(service);
        return service;
    }

    /** Installs the package with its launcher activity LauncherUI. */
    public static void install(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionName = "8.0.50";
        info.setLongVersionCode(2580);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        var pm = shadowOf(context.getPackageManager());
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(PKG, HOME);
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }

    /**
     * Reacts to what the service did since the last call: its start of the launch activity, its
     * gestures (a tap clicks the control under it) and Back.
     */
    public void pump() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null && started.getComponent() != null && PKG.equals(started.getComponent().getPackageName())) {
            moreOpen = sheetOpen = false;
            show(screen == null ? HOME : screen);
        }
        ShadowAccessibilityService shadow = shadowOf(service);
        List<ShadowAccessibilityService.GestureDispatch> gestures = shadow.getGesturesDispatched();
        while (gesturesSeen < gestures.size()) {
            GestureDescription g = gestures.get(gesturesSeen++).description();
            RectF at = new RectF();
            g.getStroke(0).getPath().computeBounds(at, true);
            for (AccessibilityNodeInfo node : new ArrayList<>(clickable)) {
                Rect r = new Rect();
                node.getBoundsInScreen(r);
                if (r.contains((int) at.left, (int) at.top)) {
                    click(node);
                    break;
                }
            }
        }
        List<Integer> globals = shadow.getGlobalActionsPerformed();
        while (backsSeen < globals.size()) {
            if (globals.get(backsSeen++) == AccessibilityService.GLOBAL_ACTION_BACK) {
                back();
            }
        }
    }

    private void back() {
        if (sheetOpen || moreOpen) {
            sheetOpen = moreOpen = false;
            show(screen);
        } else if (CALL.equals(screen)) {
            chatWith = callWith;
            show(CHAT);
        } else if (CHAT.equals(screen) || SEARCH.equals(screen) || PROFILE.equals(screen)) {
            show(HOME);
        }
    }

    /** The user leaves for the launcher (Home): its window is in front until the app is launched again. */
    public void leave() {
        AccessibilityNodeInfo launcher = AccessibilityNodeInfo.obtain();
        launcher.setPackageName("com.android.launcher3");
        launcher.setClassName("android.widget.FrameLayout");
        shadowOf(service).setRootInActiveWindow(launcher);
        shadowOf(service).setWindows(List.of(window(launcher, AccessibilityWindowInfo.TYPE_APPLICATION, 1, true)));
    }

    /** Something on the screen changes (a clock, an animation): the content-change event reaches the service. */
    public void contentChanged() {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName(PKG);
        service.onAccessibilityEvent(event);
    }

    /** The call ends (either side hangs up): the audio is free again and the chat comes back. */
    public void hangUp() {
        callWith = null;
        service.getSystemService(AudioManager.class).setMode(AudioManager.MODE_NORMAL);
        moreOpen = sheetOpen = false;
        show(callFrom);
    }

    /**
     * The user taps the control labelled label (never a text field): the click event, carrying the
     * control's text and description as Android's does, reaches the service, then the screen reacts.
     */
    public void tap(String label) {
        for (AccessibilityNodeInfo n : new ArrayList<>(clickable)) {
            if (!n.isEditable() && (label.equals(String.valueOf(n.getText())) || String.valueOf(n.getContentDescription()).startsWith(label))) {
                AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_CLICKED);
                event.setPackageName(PKG);
                event.setContentDescription(n.getContentDescription());
                if (n.getText() != null) {
                    event.getText().add(n.getText());
                }
                ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(n);
                service.onAccessibilityEvent(event);
                click(n);
                return;
            }
        }
        throw new AssertionError("no " + label + " on " + screen);
    }

    /** Shows window cls: sets the service's root window and sends the window-state event. */
    public void show(String cls) {
        screen = cls;
        clickable.clear();
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null, null, null, false, 0, 0, 1080, 2340);
        if (HOME.equals(cls)) {
            add(root, node("android.widget.TextView", "com.tencent.mm:id/title", "微信", null, false, 40, 80, 300, 180));
            add(root, node("android.widget.ImageView", "com.tencent.mm:id/search_btn", null, "搜索", true, 880, 80, 980, 180));
            add(root, node("android.widget.TextView", null, "通讯录", null, true, 300, 2200, 500, 2300));
        } else if (SEARCH.equals(cls)) {
            AccessibilityNodeInfo input = node("android.widget.EditText", "com.tencent.mm:id/search_input", query, null, true, 120, 80, 960, 180);
            input.setEditable(true);
            add(root, input);
            if (contacts.contains(query)) {
                add(root, node("android.widget.TextView", "com.tencent.mm:id/result_title", query, null, true, 40, 300, 1040, 420));
            } else if (!query.isEmpty()) {
                add(root, node("android.widget.TextView", null, "搜索网络结果", null, true, 40, 300, 1040, 420));
            }
        } else if (CHAT.equals(cls)) {
            add(root, node("android.widget.TextView", "com.tencent.mm:id/chat_title", chatWith, null, false, 200, 80, 880, 180));
            add(root, node("android.widget.EditText", "com.tencent.mm:id/chat_input", null, null, true, 120, 2200, 800, 2300));
            add(root, node("android.widget.ImageButton", "com.tencent.mm:id/more_btn", null, "更多功能按钮，已折叠", true, 960, 2200, 1060, 2300));
            if (moreOpen) {
                add(root, node("android.widget.TextView", null, "相册", null, true, 40, 1800, 260, 1950));
                add(root, node("android.widget.TextView", "com.tencent.mm:id/menu_call", audioVideoMenu ? "音视频通话" : videoLabel,
                        null, true, 300, 1800, 520, 1950));
            }
        } else if (PROFILE.equals(cls)) {
            add(root, node("android.widget.TextView", "com.tencent.mm:id/profile_name", chatWith, null, false, 200, 300, 880, 420));
            add(root, node("android.widget.TextView", null, "发消息", null, true, 40, 1500, 1040, 1620));
            add(root, node("android.widget.TextView", null, "音视频通话", null, true, 40, 1640, 1040, 1760));
        }
        if (sheetOpen) {
            add(root, node("android.widget.TextView", "com.tencent.mm:id/sheet_video", videoLabel, null, true, 0, 1900, 1080, 2050));
            add(root, node("android.widget.TextView", null, "语音通话", null, true, 0, 2060, 1080, 2200));
        }
        if (CALL.equals(cls)) {
            add(root, node("android.widget.TextView", "com.tencent.mm:id/call_name", callWith, null, false, 200, 300, 880, 420));
            add(root, node("android.widget.TextView", null, videoOn ? "切换到语音通话" : "切换到视频通话", null, true, 40, 1900, 360, 2020));
            if (videoOn) {
                add(root, node("android.widget.ImageButton", null, null, "切换摄像头", true, 720, 1900, 1040, 2020));
            }
            add(root, node("android.widget.ImageButton", "com.tencent.mm:id/hang_up", null, "挂断", true, 440, 2100, 640, 2260));
        }
        shadowOf(service).setRootInActiveWindow(root);
        AccessibilityWindowInfo app = window(root, AccessibilityWindowInfo.TYPE_APPLICATION, 1, true);
        AccessibilityNodeInfo bar = AccessibilityNodeInfo.obtain();
        bar.setPackageName("com.android.systemui");
        bar.setClassName("android.widget.FrameLayout");
        shadowOf(service).setWindows(List.of(window(bar, AccessibilityWindowInfo.TYPE_SYSTEM, 2, false), app));
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(PKG);
        event.setClassName(cls);
        service.onAccessibilityEvent(event);
    }

    private AccessibilityNodeInfo node(String cls, String id, String text, String desc, boolean click, int l, int t, int r, int b) {
        AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();
        n.setPackageName(PKG);
        n.setClassName(cls);
        n.setViewIdResourceName(id);
        n.setText(text);
        n.setContentDescription(desc);
        n.setClickable(click);
        n.setVisibleToUser(true);
        n.setEnabled(true);
        n.setBoundsInScreen(new Rect(l, t, r, b));
        ShadowAccessibilityNodeInfo shadow = shadowOf(n);
        shadow.setOnPerformActionListener((action, args) -> {
            if (action == AccessibilityNodeInfo.ACTION_SET_TEXT && n.isEditable()) {
                query = String.valueOf(args.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE));
                show(screen);
                return true;
            }
            return action == AccessibilityNodeInfo.ACTION_CLICK && n.isClickable() && click(n);
        });
        if (click) {
            clickable.add(n);
        }
        return n;
    }

    private static AccessibilityWindowInfo window(AccessibilityNodeInfo root, int type, int layer, boolean focused) {
        AccessibilityWindowInfo w = AccessibilityWindowInfo.obtain();
        var shadow = shadowOf(w);
        shadow.setRoot(root);
        shadow.setType(type);
        shadow.setLayer(layer);
        shadow.setActive(focused);
        shadow.setFocused(focused);
        return w;
    }

    private static void add(AccessibilityNodeInfo parent, AccessibilityNodeInfo child) {
        shadowOf(parent).addChild(child);
    }

    /** What a click on n does on the current screen. */
    private boolean click(AccessibilityNodeInfo n) {
        clicks++;
        String text = n.getText() == null ? null : n.getText().toString();
        String desc = n.getContentDescription() == null ? null : n.getContentDescription().toString();
        if (HOME.equals(screen) && "搜索".equals(desc)) {
            query = "";
            show(SEARCH);
        } else if (SEARCH.equals(screen) && text != null && contacts.contains(text) && !n.isEditable()) {
            chatWith = text;
            moreOpen = sheetOpen = false;
            show(profilePage ? PROFILE : CHAT);
        } else if (CHAT.equals(screen) && desc != null && desc.startsWith("更多功能按钮")) {
            moreOpen = true;
            show(CHAT);
        } else if ((CHAT.equals(screen) || PROFILE.equals(screen)) && "音视频通话".equals(text) && !(profileCallDead && PROFILE.equals(screen))) {
            sheetOpen = true;
            show(screen);
        } else if ((CHAT.equals(screen) || PROFILE.equals(screen)) && videoLabel.equals(text) && (moreOpen || sheetOpen)) {
            callWith = chatWith;
            callFrom = screen;
            videoOn = !voiceCall;
            moreOpen = sheetOpen = false;
            service.getSystemService(AudioManager.class).setMode(AudioManager.MODE_IN_COMMUNICATION);
            show(CALL);
        } else if (CALL.equals(screen) && "切换到视频通话".equals(text)) {
            videoOn = true;
            show(CALL);
        } else if (CALL.equals(screen) && "挂断".equals(desc)) {
            hangUp();
        } else {
            return n.isClickable();
        }
        return true;
    }

    public static Set<String> contacts(String... names) {
        return Set.copyOf(List.of(names));
    }
}
