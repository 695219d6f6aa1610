/*
 * Checks that failed or stalled video calls send diagnostic events carrying the call's state. Both
 * tests attach Outbox to the application, install and enable the accessibility service with the
 * scripted messaging app, and destroy the service at the end. The first lets a search for a
 * missing contact run to its failure; the second stops the service's steps and lets the request
 * watchdog end the call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalneria.launcher.feature.videocall.VideoCallActivity;
import com.google.android.accessibility.selecttospeak.SelectToSpeakService;
import com.tencent.mm.WeChatStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A video call that fails is reported with the diagnostics snapshot of its session and screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallFailureReportTest {

    @Test
    public void contactNotFoundIsReportedWithTheSnapshot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Outbox.attach(app);
        SelectToSpeakService service = WeChatStandIn.installAndEnable(app);
        WeChatStandIn wechat = new WeChatStandIn(service, WeChatStandIn.contacts("张三"));
        List<VideoCallStateUpdate> updates = new ArrayList<>();
        // The contact list holds only "张三", so the request for "李四" cannot succeed; every state
        // update is kept and the last one is checked.
        SelectToSpeakService.submit("李四", u -> updates.add((VideoCallStateUpdate) u));
        // Each pass lets the scripted app react and advances the main looper 300 ms, for at most
        // 100 passes (30 s of looper time), stopping early once service.i is null.
        for (int n = 0; n < 100 && service.i != null; n++) {
            wechat.pump();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        VideoCallStateUpdate result = updates.get(updates.size() - 1);
        assertTrue(result.terminal);
        assertFalse(result.success);
        assertEquals("没有找到联系人：李四", result.message);
        // The first item is the JSON snapshot with session and screen tree, the second a text dump
        // that names the app's package.
        JSONArray items = Outbox.await(app, "wechat_automation", 1).get(0).getJSONObject("details").getJSONArray("items");
        JSONObject snapshot = new JSONObject(items.getString(0));
        assertEquals("李四", snapshot.getJSONObject("session").getString("contactName"));
        // the search screen it failed on: the field holding the name
        assertEquals("李四", snapshot.getJSONObject("root").getJSONArray("children").getJSONObject(0).getString("text"));
        assertTrue(items.getString(1), items.getString(1).contains("pkg=com.tencent.mm"));
        service.onDestroy();
    }

    @Test
    public void aReportDuringTheCallCarriesItsSessionUntilTheWatchdogEndsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Outbox.attach(app);
        VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
        SelectToSpeakService service = WeChatStandIn.installAndEnable(app);
        new VideoCallActions(activity, 2).invoke(new CallRequest("id-张三", "张三", null, "张三", CallType.WECHAT_VIDEO, null, "张三", 0, 0L));
        // The walk stalls: its steps never run, so only the request watchdog ends the call.
        service.handler.removeCallbacksAndMessages(null);
        DiagnosticLogger.report(app, "测试", DiagnosticSeverity.ERROR, "通话中",
                new DiagnosticRecord(null, null, "during_call", null, null, null, null, null, null, null, 1019));
        // While the call is active, a report carries its id under active_calls.
        assertEquals("wechat-video-1", Outbox.await(app, "during_call", 1).get(0).getJSONObject("active_calls").getString("WECHAT_VIDEO"));
        // Advancing 131 s of looper time lets the watchdog fire; afterwards no video call is
        // current and the watchdog's own report has no active_calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(131));
        assertNull(CallManager.INSTANCE.current(CallChannel.WECHAT_VIDEO));
        assertNull(Outbox.await(app, "request_watchdog", 1).get(0).optJSONObject("active_calls"));
        service.onDestroy();
    }
}
