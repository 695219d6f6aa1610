/*
 * Drives the video-call path of VideoCallActivity: VideoCallActions starts a request, and a
 * WeChatStandIn app run by the accessibility service walks it to a call screen or a refusal. setUp
 * builds a fresh activity for each test. tearDown destroys the service and clears the static
 * SelectToSpeakService.holder, so no service carries over into the next test. Time moves only by
 * idling the main looper in 300 ms steps, pumping the messaging app before each step so its screen
 * changes are handled. The tests check the outcome through the coordinator's activeRequestId and
 * requestCounter, the status text, toasts and dialogs.
 */
package com.dalneria.launcher.feature.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.google.android.accessibility.selecttospeak.SelectToSpeakService;
import com.tencent.mm.WeChatStandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppListHolder;
import unnamed.CallChannel;
import unnamed.CallManager;
import unnamed.CallRequest;
import unnamed.CallType;
import unnamed.SettingsStore;
import unnamed.VideoCallActions;

/**
 * A tap on a video contact places the call through the messaging app's stand-in, or ends in the
 * refusal's message.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest {
    /**
     * The Robolectric application, used to install the app and to reach the settings store.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by ready(). Tests that do not enable the service leave it null, and tearDown then
     * skips onDestroy.
     */
    private SelectToSpeakService service;
    private WeChatStandIn wechat;
    private VideoCallActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.onDestroy();
        }
        // The holder is static, so clearing it keeps a service from one test out of the next.
        SelectToSpeakService.holder.set(null);
    }

    /** The messaging app installed, the service enabled in settings and running. */
    private void ready() {
        // installAndEnable returns the running service. The WeChatStandIn built on it lists a
        // single contact name, so a search for any other name fails.
        service = WeChatStandIn.installAndEnable(app);
        wechat = new WeChatStandIn(service, WeChatStandIn.contacts("张三"));
    }

    private static CallRequest contact(String name, String searchName) {
        // Only the name and the search name vary. The id is "id-" plus the name, and CALL type
        // WECHAT_VIDEO sends the request down the video path.
        return new CallRequest("id-" + name, name, null, searchName, CallType.WECHAT_VIDEO, null, name, 0, 0L);
    }

    /** Starts the call as the confirmation does without the overlay check, then lets it run. */
    private void call(CallRequest request) {
        new VideoCallActions(activity, 2).invoke(request);
        // The loop ends once activeRequestId turns null, when the request has finished, or after
        // 200 rounds of 300 ms, which is 60 seconds of looper time. wechat is checked for null
        // because serviceOffIsRefused never calls ready().
        for (int n = 0; n < 200 && activity.coordinator.activeRequestId != null; n++) {
            if (wechat != null) {
                wechat.pump();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    private void idle(long ms) {
        // The loop runs ceil(ms/300) rounds. For example, idle(10_000) runs 34 rounds (t = 0 to
        // 9900), which is 10.2 s of looper time. Unlike call(), this needs wechat to be set.
        for (long t = 0; t < ms; t += 300) {
            wechat.pump();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    @Test
    public void tapOnContactEndsOnTheCallScreenAndTheCallsEndReturnsHome() {
        ready();
        // Return-home-after-call is turned on, so the end of the call must trigger the home global
        // action.
        AppListHolder.getInstance(app).settings.putBoolean(SettingsStore.KEY_RETURN_HOME_AFTER_CALL, true);
        call(contact("张三", "张三"));
        assertEquals(WeChatStandIn.CALL, wechat.screen);
        assertNull(activity.coordinator.activeRequestId);
        // One request has been numbered, and it reached the call screen with the status set.
        assertEquals(1L, activity.coordinator.requestCounter);
        assertEquals("已进入视频通话", activity.statusText.getText().toString());
        // A call of ten seconds: watched all along, its end is reported and home comes back.
        idle(10_000);
        assertTrue(service.isCallWatchActive());
        assertEquals("wechat-video-1", CallManager.INSTANCE.current(CallChannel.WECHAT_VIDEO));
        // After hangUp, 3 s of idling lets the service stop its watch and clear the channel before
        // the home action is checked.
        wechat.hangUp();
        idle(3_000);
        assertFalse(service.isCallWatchActive());
        assertNull(CallManager.INSTANCE.current(CallChannel.WECHAT_VIDEO));
        assertTrue(shadowOf(service).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_HOME));
    }

    @Test
    public void requestWhoseServiceWentAwayTimesOutWithTheConnectionPrompt() {
        ready();
        new VideoCallActions(activity, 2).invoke(contact("张三", "张三"));
        // The service goes away mid-walk and its request with it, unreported.
        SelectToSpeakService.cancel(activity.coordinator.activeRequestId);
        SelectToSpeakService.holder.set(null);
        idle(131_000);
        String timeout = activity.getString(R.string.video_call_request_timeout);
        assertEquals(timeout, ShadowToast.getTextOfLatestToast());
        assertEquals(timeout, activity.statusText.getText().toString());
        // Besides the toast and status text, the timeout opens a dialog whose title is the
        // accessibility connection issue.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
        assertEquals(activity.getString(R.string.accessibility_connection_issue_title), title.getText().toString());
    }

    @Test
    public void contactNotFoundEndsInTheFailureMessage() {
        ready();
        call(contact("李四", "李四"));
        // An unknown name leaves the app on its search screen. The request still ends, and the
        // toast names the contact.
        assertEquals(WeChatStandIn.SEARCH, wechat.screen);
        assertNull(activity.coordinator.activeRequestId);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("李四"));
    }

    @Test
    public void messagingAppNotInstalledIsRefused() {
        ready();
        // Robolectric keeps a removed package's activities indexed: the launcher activity goes first.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName(WeChatStandIn.PKG, WeChatStandIn.HOME));
        shadowOf(app.getPackageManager()).removePackage(WeChatStandIn.PKG);
        call(contact("张三", "张三"));
        assertEquals(activity.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        // The counter stays 0, so the refusal comes before any request is numbered.
        assertEquals(0, activity.coordinator.requestCounter);
    }

    @Test
    public void missingSearchNameIsRefused() {
        ready();
        // A search name of only spaces counts as missing. The messaging app's screen stays null,
        // because it was never driven.
        call(contact("张三", "  "));
        assertEquals(activity.getString(R.string.contact_wechat_search_name_missing), ShadowToast.getTextOfLatestToast());
        assertNull(wechat.screen);
    }

    @Test
    public void serviceOffIsRefused() {
        // The app is installed without enabling the service, and no service is created.
        WeChatStandIn.install(app);
        call(contact("张三", "张三"));
        assertEquals(activity.getString(R.string.accessibility_required), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.coordinator.requestCounter);
    }
}
