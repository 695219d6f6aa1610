/*
 * Robolectric tests for teaching the accessibility service which controls to use in the messaging
 * app. startTeaching enables the service, opens the rules page, taps the prepare row, and starts a
 * recording from inside a chat before tapping the more-functions button and the video chat label.
 * The overlay that the service adds to its window manager is driven through `press`, which also
 * returns the message the overlay shows next. Done saves what was recorded as a rule that the
 * rules page lists and SelectToSpeakService.learnedRule returns; restart first discards the clicks
 * recorded so far. Each test calls startTeaching first and destroys the service at the end.
 */
package com.dalneria.launcher.feature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.google.android.accessibility.selecttospeak.SelectToSpeakService;
import com.tencent.mm.WeChatStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.CapabilityId;
import unnamed.ObservationKind;
import unnamed.WeChatTeachingObservation;

/** Settings → WeChat rules → prepare; the clicks made in the messaging app become the rules the page lists. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTeachingTest {
    /**
     * The application context under test, used both to build intents and to resolve strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The detail row titled titleRes on a freshly opened rules page. */
    private View row(int titleRes) {
        // Every call opens a new SettingsActivity on the "wechat_rules" section, so the rows
        // reflect whatever the service has stored by then.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("settings_section", "wechat_rules")).setup().get();
        ShadowLooper.idleMainLooper();
        // Only the primary and secondary row containers are searched, and the first row whose
        // title matches is returned.
        for (int id : new int[]{R.id.settings_detail_rows, R.id.settings_detail_rows_secondary}) {
            ViewGroup rows = activity.findViewById(id);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView title = rows.getChildAt(i).findViewById(R.id.detail_row_title);
                if (activity.getString(titleRes).contentEquals(title.getText())) {
                    return rows.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + app.getString(titleRes));
    }

    /**
     * Set by startTeaching; the helpers below read the service's window manager and the messaging
     * app object that drives its events.
     */
    private SelectToSpeakService service;
    private WeChatStandIn wechat;

    /** The teaching overlay window the service has added, or null. */
    private View overlay() {
        View found = null;
        // Scans every view added through the service's window manager and keeps the one that
        // contains the teaching message view.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(WindowManager.class))).getViews()) {
            if (v.findViewById(R.id.teaching_overlay_message) != null) {
                // Fails if a second overlay is found, so leftover windows from an earlier step
                // cannot pass unnoticed.
                assertNull("one overlay", found);
                found = v;
            }
        }
        return found;
    }

    /** Clicks the overlay's button id, which must be shown, and returns the overlay's message. */
    private String press(int id) {
        // The button must be visible before it is clicked, so a state that hides it fails here
        // instead of being clicked silently.
        View button = overlay().findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The overlay is looked up again after idling, because a click can replace or remove it;
        // null means it is gone.
        ShadowLooper.idleMainLooper();
        View v = overlay();
        return v == null ? null : ((TextView) v.findViewById(R.id.teaching_overlay_message)).getText().toString();
    }

    /** Connects the service, then Settings → WeChat rules → prepare; recording starts in the chat. */
    private void startTeaching() {
        // Installs and enables the service and sets up the messaging app with a single contact.
        service = WeChatStandIn.installAndEnable(app);
        wechat = new WeChatStandIn(service, WeChatStandIn.contacts("张三"));
        // Tapping the rules status row starts the preparation, which puts the overlay on screen.
        row(R.string.settings_wechat_rules_status_title).findViewById(R.id.detail_row_click_target).performClick();
        // Outside the messaging app the start button only says so, and stays.
        assertEquals(app.getString(R.string.settings_wechat_teaching_not_in_wechat), press(R.id.teaching_overlay_start));
        // Opens the chat with that contact, with a video call label, so the next start is made
        // inside the messaging app.
        wechat.chatWith = "张三";
        wechat.videoLabel = "视频聊天";
        wechat.show(WeChatStandIn.CHAT);
        press(R.id.teaching_overlay_start);
        try {
            // Sleeping 10 ms before the first tap guarantees that each click's elapsed time is at
            // least 10, the lower bound checked below.
            Thread.sleep(10); // the recording runs on the wall clock before the first click
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // These two taps, on the more-functions button and then the video chat label, are the
        // clicks that teach the start-video rule.
        wechat.tap("更多功能按钮");
        wechat.tap("视频聊天");
    }

    @Test
    public void clicksRecordedWhileTeachingAreSavedAndListed() {
        startTeaching();
        // The clicks are timed from the start of the recording.
        for (Object o : service.k.observations) {
            WeChatTeachingObservation seen = (WeChatTeachingObservation) o;
            // Only CLICK observations are checked: each must fall between 10 ms and under 60,000
            // ms after the start. Other kinds pass without a timing check.
            assertTrue(seen.toString(), seen.kind != ObservationKind.CLICK || seen.elapsedMs >= 10 && seen.elapsedMs < 60_000);
        }
        // Done ends the recording and removes the overlay, and the assertions below check both.
        press(R.id.teaching_overlay_done);
        assertNull(service.k);
        assertNull(overlay());
        // A fresh rules page lists the start-video rule with a summary that contains "menu_call",
        // and the learned START_VIDEO rule keeps the tapped label's text.
        String rule = ((TextView) row(R.string.settings_wechat_teaching_rule_start_video).findViewById(R.id.detail_row_summary)).getText().toString();
        assertTrue(rule, rule.contains("menu_call"));
        assertEquals("视频聊天", SelectToSpeakService.learnedRule(app, CapabilityId.START_VIDEO).text);
        service.onDestroy();
    }

    @Test
    public void restartDropsTheClicksRecordedBefore() {
        startTeaching();
        // Restart answers with the prepared message and empties the recorded observations, so
        // nothing from before the restart can be saved.
        assertEquals(app.getString(R.string.settings_wechat_teaching_prepared_message), press(R.id.teaching_overlay_restart));
        assertTrue(service.k.observations.isEmpty());
        press(R.id.teaching_overlay_done);
        // With no clicks recorded, done reports zero saved selectors in a toast.
        assertEquals(app.getString(R.string.settings_wechat_rules_selector_saved, 0), ShadowToast.getTextOfLatestToast());
        service.onDestroy();
    }
}
