/*
 * Exercises the fall detection switch in the Safety section of settings. With the switch off, a
 * tap opens the contact dialog; saving a valid number stores it normalized, enables detection and
 * starts FallDetectionService, and a second tap disables detection and stops the service. Without
 * CALL_PHONE the switch stays off, nothing starts, and the activity requests that permission.
 */
package com.dalneria.launcher.feature.fall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;

import com.dalneria.launcher.FreshSingletons;
import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import unnamed.AppListHolder;
import unnamed.SettingsCategory;
import unnamed.SettingsRows;

/** Settings, Safety: the fall detection switch and the contact it asks for. */
@RunWith(RobolectricTestRunner.class)
public class FallSettingsTest {
    private Application app;
    private SettingsActivity activity;
    private AppListHolder settings;

    @Before
    public void setUp() throws Exception {
        FreshSingletons.preferences();
        app = RuntimeEnvironment.getApplication();
        // The accelerometer is added before the activity is built, so the screen is built on a
        // device that has one.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings = AppListHolder.getInstance(app);
    }

    private void toggle() {
        // Taps the row with this title in the Safety category, the way a user would.
        SettingsRows.tap(activity, SettingsCategory.Safety, R.string.settings_fall_detection_title);
    }

    /** Whether FallDetectionService was started (or stopped) since the last look. */
    private boolean fallService(boolean started) {
        Intent intent;
        // Drains the shadow queue, so the next call only sees starts or stops issued after this
        // one.
        while ((intent = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService()) != null) {
            if (FallDetectionService.class.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void turningOnAsksForTheContactThenStartsTheServiceAndOffStopsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        toggle();
        // The first tap opens the contact dialog instead of switching at once; it is the latest
        // dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fall_contact_input)).setText("138 0013-8000");
        dialog.findViewById(R.id.fall_contact_save).performClick();
        // Runs any work the save posted to the main thread before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The number is stored without its space and dash.
        assertEquals("13800138000", settings.getFallContact());
        assertTrue(settings.isFallDetectionEnabled());
        assertTrue(fallService(true));

        // The second tap turns detection off directly, with no dialog.
        toggle();
        assertFalse(settings.isFallDetectionEnabled());
        assertTrue(fallService(false));
    }

    @Test
    public void withoutTheCallPermissionItStaysOffAndAsksForIt() {
        // A contact is already stored, so only the missing permission can keep the switch off.
        settings.setFallContact("13800138000");
        toggle();
        assertFalse(settings.isFallDetectionEnabled());
        assertFalse(fallService(true));
        // The request goes through the activity, and CALL_PHONE is among the permissions it asks
        // for.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CALL_PHONE));
    }
}
