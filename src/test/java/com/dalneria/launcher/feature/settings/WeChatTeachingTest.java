package com.dalneria.launcher.feature.settings;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.google.android.accessibility.selecttospeak.SelectToSpeakService;
import com.tencent.mm.WeChatStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.TeachingSession;
import unnamed.WeChatTeachingTask;

/** Settings → WeChat rules → prepare; the clicks made in the messaging app become the rules the page lists. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTeachingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The detail row titled titleRes on a freshly opened rules page. */
    private View row(int titleRes) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("settings_section", "wechat_rules")).setup().get();
        ShadowLooper.idleMainLooper();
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

    @Test
    public void clicksRecordedWhileTeachingAreSavedAndListed() {
        WeChatStandIn.install(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + SelectToSpeakService.class.getName());
        SelectToSpeakService service = Robolectric.setupService(SelectToSpeakService.class);
        SelectToSpeakService.holder.set(service);
        WeChatStandIn wechat = new WeChatStandIn(service, WeChatStandIn.contacts("张三"));
        row(R.string.settings_wechat_rules_status_title).findViewById(R.id.detail_row_click_target).performClick();
        TeachingSession session = service.k;
        wechat.chatWith = "张三";
        wechat.videoLabel = "视频聊天";
        wechat.show(WeChatStandIn.CHAT);
        new WeChatTeachingTask(service, session, 3).run(); // the overlay's start button
        wechat.tap("更多功能按钮");
        wechat.tap("视频聊天");
        new WeChatTeachingTask(service, session, 0).run(); // the overlay's done button
        assertNull(service.k);
        String rule = ((TextView) row(R.string.settings_wechat_teaching_rule_start_video).findViewById(R.id.detail_row_summary)).getText().toString();
        assertTrue(rule, rule.contains("menu_call"));
        service.onDestroy();
    }
}
