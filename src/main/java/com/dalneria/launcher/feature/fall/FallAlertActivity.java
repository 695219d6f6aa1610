/*
 * Builds the alert screen from the intent's contact extra. The window shows over the lock screen,
 * turns the display on and keeps it on while shown, and the close button finishes the activity.
 */
package com.dalneria.launcher.feature.fall;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalneria.launcher.R;

import unnamed.ActivityWindowHelper;

/** Shown after a fall, over the lock screen with the screen on: says the emergency contact is being called. */
public final class FallAlertActivity extends Activity {
    public static final String EXTRA_CONTACT = "contact";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 27 and later use the activity-level lock-screen and screen-on calls through
        // ActivityWindowHelper; older releases set the window flags instead.
        if (Build.VERSION.SDK_INT >= 27) {
            ActivityWindowHelper.showFallAlertWhenLocked(this);
            ActivityWindowHelper.turnFallAlertScreenOn(this);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // Set on every release, so the display stays on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fall_alert);
        // A missing extra becomes an empty string in the message rather than null.
        String contact = getIntent().getStringExtra(EXTRA_CONTACT);
        ((TextView) findViewById(R.id.fall_alert_message)).setText(getString(R.string.settings_fall_alert_calling,
                contact != null ? contact : ""));
        findViewById(R.id.fall_alert_close).setOnClickListener(v -> finish());
    }
}
