/*
 * Runs fall detection end to end under Robolectric. The settings are switched on,
 * FallServiceStarter.sync issues the start, the recorded intent builds the service, and the
 * service registers with a shadow accelerometer that receives synthetic readings. A fall sequence
 * must start FallAlertActivity with the contact, place a call through TelecomManager, and
 * unregister the listener until RESTART_DELAY_MS of main-looper time has passed; ordinary movement
 * must do none of this. One timeMs clock advances across every feed call in a test, so the service
 * sees a single continuous stream.
 */
package com.dalneria.launcher.feature.fall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.telecom.TelecomManager;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import com.dalneria.launcher.FreshSingletons;

import unnamed.AppListHolder;
import unnamed.FallServiceStarter;

@RunWith(RobolectricTestRunner.class)
public class FallDetectionServiceTest {
    /**
     * Standard gravity in m/s², used to turn readings given in g into the units the sensor
     * reports.
     */
    private static final float G = 9.80665f;
    private static final String CONTACT = "13800138000";

    private Application app;
    private Sensor accelerometer;
    private ShadowSensorManager sensors;
    /**
     * One clock shared by every feed call in a test; it only ever increases.
     */
    private long timeMs = 10_000L;

    @Before
    public void setUp() throws Exception {
        FreshSingletons.preferences();
        this.app = RuntimeEnvironment.getApplication();
        this.sensors = shadowOf(this.app.getSystemService(SensorManager.class));
        this.accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        this.sensors.addSensor(this.accelerometer);
        // CALL_PHONE is granted so the service is allowed to place the call.
        shadowOf(this.app).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** Turns detection on with a contact and starts the service the way FallServiceStarter asks for it. */
    private FallDetectionService startService() {
        AppListHolder settings = AppListHolder.getInstance(this.app);
        settings.setFallContact(CONTACT);
        settings.setFallDetectionEnabled(true);
        // sync reads the stored flag and contact and asks for the service to start; the shadow
        // records the intent instead of running the service.
        FallServiceStarter.sync(this.app);
        Intent started = nextFallService(true);
        assertNotNull(started);
        // Replays the recorded intent into a built service: create, then one onStartCommand with
        // flags 0 and start id 1, after which it must be listening to the sensor.
        FallDetectionService service = Robolectric.buildService(FallDetectionService.class, started).create().startCommand(0, 1).get();
        assertTrue(this.sensors.hasListener(service));
        // It runs in the foreground as the health type, the type the manifest declares for it.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH, service.getForegroundServiceType());
        try {
            // Reads the manifest entry back, so the foreground type at run time and the declared
            // type are checked to agree.
            assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH, this.app.getPackageManager()
                    .getServiceInfo(new ComponentName(this.app, FallDetectionService.class), 0).getForegroundServiceType());
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        return service;
    }

    /** The next start (or stop) of FallDetectionService, skipping other services; null if none. */
    private Intent nextFallService(boolean started) {
        Intent intent;
        // Drains the shadow's queue of started or stopped services and discards entries for other
        // services; every intent read is consumed.
        while ((intent = started ? shadowOf(this.app).getNextStartedService() : shadowOf(this.app).getNextStoppedService()) != null) {
            // Intents without a component are skipped so the class-name check never dereferences
            // null.
            if (intent.getComponent() != null && FallDetectionService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** The next start of FallAlertActivity, skipping other activities; null if none. */
    private Intent nextAlert() {
        Intent intent;
        // Same draining as above, applied to activity starts.
        while ((intent = shadowOf(this.app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && FallAlertActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** count readings of (x, y, z) in g, 20 ms apart. */
    private void feed(int count, float x, float y, float z) {
        for (int i = 0; i < count; i++) {
            // 20 ms per reading is a 50 Hz rate; the timestamp is sent in nanoseconds, the unit
            // SensorEvent uses.
            this.timeMs += 20;
            this.sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(this.accelerometer)
                    .setValues(new float[] {x * G, y * G, z * G})
                    .setTimestamp(this.timeMs * 1_000_000L)
                    .build());
        }
    }

    private Uri lastCall() {
        java.util.List<org.robolectric.shadows.ShadowTelecomManager.OutgoingCallRecord> calls =
                shadowOf(this.app.getSystemService(TelecomManager.class)).getAllOutgoingCalls();
        // Only the most recent outgoing call matters; null when no call was placed.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1).address;
    }

    @Test
    public void aFallBringsUpTheAlertAndCallsTheContact() {
        FallDetectionService service = startService();
        feed(75, 0f, 1f, 0f);        // upright, 1.5 s
        feed(15, 0.1f, 0.2f, 0.1f);  // free fall
        feed(1, 2.0f, 3.0f, 1.5f);   // impact, L1 norm 6.5 g
        feed(110, 0f, 0f, 1f);       // lying flat and still, 2.2 s

        // No looper idling happens before these reads, so the alert and the call are issued during
        // the last feed.
        Intent alert = nextAlert();
        assertNotNull(alert);
        assertEquals(CONTACT, alert.getStringExtra(FallAlertActivity.EXTRA_CONTACT));
        // The call goes to a tel: URI built from the stored contact.
        assertEquals(Uri.fromParts("tel", CONTACT, null), lastCall());
        // Detection pauses after the fall and comes back after the restart delay.
        assertFalse(this.sensors.hasListener(service));
        // Advancing the main looper by exactly the restart delay is enough for the listener to
        // register again.
        ShadowLooper.idleMainLooper(FallDetectionService.RESTART_DELAY_MS, TimeUnit.MILLISECONDS);
        assertTrue(this.sensors.hasListener(service));
    }

    @Test
    public void ordinaryMovementDoesNotAlert() {
        FallDetectionService service = startService();
        // Each step alternates readings with L1 norms of 1.8 g and 0.8 g; 200 readings make 4 s in
        // all.
        for (int step = 0; step < 100; step++) { // walking: 0.7 .. 1.5 g, upright
            feed(1, 0.1f, 1.5f, 0.2f);
            feed(1, 0.0f, 0.7f, -0.1f);
        }
        feed(1, 0.5f, 3.5f, 0.5f);   // a hard step or sitting down: 4.5 g, still upright
        // Upright again for 2.4 s after the spike, so the posture that follows the impact rules
        // out a fall.
        feed(120, 0.05f, 1f, 0.1f);
        feed(50, 0.7f, 0.7f, 0f);    // bending over slowly, no impact
        feed(100, 0f, 0f, 1f);       // then putting the phone down flat, no impact

        assertNull(nextAlert());
        assertNull(lastCall());
        // The listener stays registered, since detection pauses only after a reported fall.
        assertTrue(this.sensors.hasListener(service));
    }

    @Test
    public void turningItOffStopsTheService() {
        startService();
        // With the flag off, a second sync asks for the service to be stopped.
        AppListHolder.getInstance(this.app).setFallDetectionEnabled(false);
        FallServiceStarter.sync(this.app);
        assertNotNull(nextFallService(false));
        // The stop is not paired with a new start.
        assertNull(nextFallService(true));
    }

    @Test
    public void theServiceComesBackWithTheAppWhenTheSettingIsOn() {
        AppListHolder settings = AppListHolder.getInstance(this.app);
        settings.setFallContact(CONTACT);
        settings.setFallDetectionEnabled(true);
        // The application's start-up step runs a few seconds after the process starts (also on boot).
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNotNull(nextFallService(true));
    }

    @Test
    public void theAlertShowsOverTheLockScreenWithTheContact() {
        Intent intent = new Intent(this.app, FallAlertActivity.class).putExtra(FallAlertActivity.EXTRA_CONTACT, CONTACT);
        FallAlertActivity alert = Robolectric.buildActivity(FallAlertActivity.class, intent).setup().get();
        // Both flags let the alert appear and turn the screen on while the device is locked.
        assertTrue(shadowOf(alert).getShowWhenLocked());
        assertTrue(shadowOf(alert).getTurnScreenOn());
        String message = ((android.widget.TextView) alert.findViewById(com.dalneria.launcher.R.id.fall_alert_message)).getText().toString();
        // The shown message includes the contact number.
        assertTrue(message.contains(CONTACT));
    }
}
