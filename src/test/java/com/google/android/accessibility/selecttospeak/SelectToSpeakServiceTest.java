package com.google.android.accessibility.selecttospeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.mm.WeChatStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CapabilityId;
import unnamed.ContactEntry;
import unnamed.SelectorSpec;
import unnamed.VerificationState;
import unnamed.VideoCallStateUpdate;
import unnamed.WechatLocator;

/**
 * The service places a video call by walking the messaging app's stand-in, refuses what it
 * cannot do, and falls back to the rules taught.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h2340dp-mdpi")
public class SelectToSpeakServiceTest {
    private SelectToSpeakService service;
    private WeChatStandIn wechat;
    private final List<VideoCallStateUpdate> updates = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        WeChatStandIn.install(app);
        service = Robolectric.setupService(SelectToSpeakService.class);
        service.onServiceConnected();
        shadowOf(service).setCanDispatchGestures(true);
        wechat = new WeChatStandIn(service, WeChatStandIn.contacts("张三", "王五"));
    }

    @After
    public void tearDown() {
        service.onDestroy();
    }

    private VideoCallStateUpdate run(String name) {
        SelectToSpeakService.submit(name, u -> updates.add((VideoCallStateUpdate) u));
        return await();
    }

    /** Lets the messaging app and the service run until the request ends. */
    private VideoCallStateUpdate await() {
        for (int n = 0; n < 400 && (updates.isEmpty() || !last().terminal); n++) {
            wechat.pump();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return last();
    }

    private VideoCallStateUpdate last() {
        return updates.isEmpty() ? null : updates.get(updates.size() - 1);
    }

    @Test
    public void walksToTheCallScreenAndReportsSuccess() {
        VideoCallStateUpdate result = run("张三");
        assertTrue(result.message, result.success);
        assertTrue(result.terminal);
        assertEquals(WeChatStandIn.CALL, wechat.screen);
        assertEquals("张三", wechat.chatWith);
        // progress went through the home screen's wait (LauncherTask 13) and the search before the end
        assertTrue(updates.stream().anyMatch(u -> "正在查找联系人".equals(u.message) && "WAITING_LAUNCHER_UI".equals(u.page)));
        assertTrue(updates.stream().anyMatch(u -> !u.terminal && "WAITING_SEARCH".equals(u.page)));
        assertNull(service.i);
        assertTrue(service.isCallWatchActive());
    }

    @Test
    public void screenThatKeepsChangingDoesNotHoldTheWalk() {
        SelectToSpeakService.submit("张三", u -> updates.add((VideoCallStateUpdate) u));
        for (int n = 0; n < 200 && !last().terminal; n++) {
            wechat.pump();
            wechat.contentChanged();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(last().message, last().success);
        assertEquals("张三", wechat.callWith);
    }

    @Test
    public void audioVideoMenuAndVoiceScreenLeadToTheVideoCall() {
        wechat.audioVideoMenu = true;
        wechat.voiceCall = true;
        VideoCallStateUpdate result = run("王五");
        assertTrue(result.message, result.success);
        assertEquals(WeChatStandIn.CALL, wechat.screen);
        assertTrue(wechat.videoOn);
    }

    @Test
    public void profilePageOpenedBySearchLeadsToTheVideoCall() {
        wechat.profilePage = true;
        VideoCallStateUpdate result = run("张三");
        assertTrue(result.message, result.success);
        assertTrue(wechat.videoOn);
        // The call's end on the profile page is seen.
        wechat.hangUp();
        for (int n = 0; n < 10; n++) {
            wechat.pump();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertEquals(WeChatStandIn.PROFILE, wechat.screen);
        assertFalse(service.isCallWatchActive());
    }

    @Test
    public void callEntryThatOpensNothingIsTappedOnceARoundUntilTheWalkEnds() {
        wechat.profilePage = true;
        wechat.profileCallDead = true;
        SelectToSpeakService.submit("张三", u -> updates.add((VideoCallStateUpdate) u));
        for (int n = 0; n < 110 && !last().terminal; n++) {
            int before = wechat.clicks;
            for (int k = 0; k < 4; k++) {
                wechat.pump();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            // a round every 400 ms at most, each with one tap
            assertTrue("taps in 1.2 s: " + (wechat.clicks - before), wechat.clicks - before <= 3);
        }
        assertEquals("视频通话超时", last().message);
    }

    @Test
    public void callOnScreenCountsOnlyForTheContactItWasPlacedFor() {
        assertTrue(run("张三").success);
        updates.clear();
        VideoCallStateUpdate result = run("王五");
        assertTrue(result.message, result.success);
        assertEquals("王五", wechat.callWith);
        assertEquals(WeChatStandIn.CALL, wechat.screen);
    }

    @Test
    public void leavingForTheLauncherMidWalkBringsTheAppBack() {
        SelectToSpeakService.submit("张三", u -> updates.add((VideoCallStateUpdate) u));
        for (int n = 0; n < 100 && !"张三".equals(wechat.chatWith); n++) {
            wechat.pump();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        wechat.leave();
        VideoCallStateUpdate result = await();
        assertTrue(result.message, result.success);
        assertEquals("张三", wechat.callWith);
        assertTrue(updates.stream().anyMatch(u -> u.message.equals("已回到桌面，正在重新启动微信")));
    }

    @Test
    public void serviceNotConnectedFailsAtOnce() {
        service.onDestroy();
        String id = SelectToSpeakService.submit("张三", u -> updates.add((VideoCallStateUpdate) u));
        assertNotNull(id);
        assertEquals(1, updates.size());
        assertFalse(last().success);
        assertTrue(last().terminal);
        assertNull(wechat.screen);
    }

    @Test
    public void cancelledRequestStopsWithoutReport() {
        wechat.chatWith = "王五";
        wechat.show(WeChatStandIn.CHAT);
        String id = SelectToSpeakService.submit("张三", u -> updates.add((VideoCallStateUpdate) u));
        // the wait for the home screen has begun
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(SelectToSpeakService.cancel(id));
        assertFalse(SelectToSpeakService.cancel(id));
        int reported = updates.size();
        for (int n = 0; n < 20; n++) {
            wechat.pump();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertEquals(reported, updates.size());
        assertEquals(WeChatStandIn.CHAT, wechat.screen);
        assertTrue(shadowOf(service).getGlobalActionsPerformed().isEmpty());
    }

    @Test
    public void unknownVideoLabelFailsWithoutRule() {
        wechat.videoLabel = "视频聊天";
        VideoCallStateUpdate result = run("张三");
        assertFalse(result.success);
        assertEquals(WeChatStandIn.CHAT, wechat.screen);
    }

    @Test
    public void learnedLabelRuleIsTheFallback() {
        wechat.videoLabel = "视频聊天";
        SelectToSpeakService.saveRules(service, WechatLocator.locate(service),
                List.of(new ContactEntry(CapabilityId.START_VIDEO, new SelectorSpec(null, "视频聊天", null, null, null))), VerificationState.VERIFIED);
        VideoCallStateUpdate result = run("张三");
        assertTrue(result.message, result.success);
        assertEquals(WeChatStandIn.CALL, wechat.screen);
    }

    @Test
    public void learnedPositionRuleTapsByGesture() {
        wechat.videoLabel = "视频聊天";
        // the menu's call button spans 300..520 x 1800..1950 on the 1080 x 2340 screen
        SelectToSpeakService.saveRules(service, WechatLocator.locate(service),
                List.of(new ContactEntry(CapabilityId.START_VIDEO, new SelectorSpec(null, null, null, 410f / 1080, 1875f / 2340))), VerificationState.VERIFIED);
        VideoCallStateUpdate result = run("张三");
        assertTrue(result.message, result.success);
        assertEquals(1, shadowOf(service).getGesturesDispatched().size());
    }
}
