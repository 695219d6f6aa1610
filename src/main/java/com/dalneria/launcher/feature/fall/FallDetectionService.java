/*
 * Runs fall detection as a foreground service with a low-importance ongoing notification. onCreate
 * posts the notification and then calls restartDetection, which registers this service as the
 * accelerometer listener. Each sample goes to detector.onSample with its timestamp in
 * milliseconds. On a fall, onFall unregisters the listener, launches the alert, places a call and
 * posts a delayed DispatchRunnable on the main handler. The listening flag prevents double
 * registration and drops late samples, and onDestroy clears pending posts and the listener.
 */
package com.dalneria.launcher.feature.fall;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telecom.TelecomManager;

import com.dalneria.launcher.R;

import unnamed.AppListHolder;
import unnamed.DispatchRunnable;

/**
 * The foreground service of fall detection: listens to the accelerometer and, when FallDetector
 * reports a fall, shows FallAlertActivity and calls the emergency contact. Detection pauses after a
 * fall and restarts RESTART_DELAY_MS later (DispatchRunnable 6).
 */
public final class FallDetectionService extends Service implements SensorEventListener {
    /** The accelerometer's sampling period in microseconds (50 Hz). */
    public static final int INTERVAL = 20_000;
    /**
     * Pause after a fall before detection resumes: 60,000 ms is one minute.
     */
    public static final long RESTART_DELAY_MS = 60_000L;
    public static final int NOTIFICATION_ID = 41002;
    public static final String CHANNEL_ID = "fall_detection";

    public final FallDetector detector = new FallDetector();
    /**
     * Main-looper handler that carries the delayed restart; onDestroy removes everything queued on
     * it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SensorManager sensorManager;
    /**
     * True only after registerListener succeeded, and until onFall or onDestroy unregisters.
     */
    private boolean listening;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(R.string.settings_fall_service_channel), NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_settings_action_warning)
                .setContentTitle(getString(R.string.settings_fall_detection_title))
                .setContentText(getString(R.string.settings_fall_service_running))
                .setOngoing(true)
                .build();
        // From API 34 the health service type is passed explicitly; earlier releases use the
        // overload without a type.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        android.util.Log.i("FallDetectionService", "started with " + detector.config);
        this.sensorManager = getSystemService(SensorManager.class);
        // Runs after sensorManager is assigned; with a null manager restartDetection would stop
        // the service.
        restartDetection();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The incoming intent is ignored; onCreate alone sets up detection, and START_STICKY asks
        // the system to recreate the service if it is killed.
        return START_STICKY;
    }

    /** Clears the history and listens to the accelerometer again (none: the service stops). */
    public void restartDetection() {
        // The history is cleared before the sensor check, even when the service then stops.
        this.detector.reset();
        Sensor accelerometer = this.sensorManager != null ? this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        if (accelerometer == null) {
            stopSelf();
            return;
        }
        // While already listening, registration is skipped, so repeated restarts keep one
        // registration. A false return leaves listening false, and every sample is then dropped.
        if (!this.listening) {
            this.listening = this.sensorManager.registerListener(this, accelerometer, INTERVAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events queued before unregistering can still arrive, and the flag discards them.
        // Readings with fewer than three axes are ignored.
        if (!this.listening || event.values.length < 3) {
            return;
        }
        // event.timestamp is in nanoseconds; for example, 5,000,000,000 ns divided by 1,000,000
        // gives the 5000 ms the detector expects.
        if (this.detector.onSample(event.timestamp / 1_000_000L, event.values[0], event.values[1], event.values[2])) {
            onFall();
        }
    }

    /** Stops listening, shows the alert, calls the contact and schedules the restart. */
    private void onFall() {
        // Unregistered first, so no samples reach the detector until the restart resets it.
        this.sensorManager.unregisterListener(this);
        this.listening = false;
        String contact = AppListHolder.getInstance(this).getFallContact();
        // A service has no task of its own, so NEW_TASK is needed. CLEAR_TOP brings an existing
        // alert to the top of its task.
        startActivity(new Intent(this, FallAlertActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(FallAlertActivity.EXTRA_CONTACT, contact));
        callContact(contact);
        this.handler.postDelayed(new DispatchRunnable(6, this), RESTART_DELAY_MS);
    }

    private void callContact(String contact) {
        // An empty contact or a missing CALL_PHONE grant skips the call; the alert has already
        // been started.
        if (contact.isEmpty() || checkSelfPermission("android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        TelecomManager telecom = getSystemService(TelecomManager.class);
        try {
            telecom.placeCall(Uri.fromParts("tel", contact, null), new Bundle());
        } catch (SecurityException ignored) {
            // The grant was withdrawn since the check: the alert still shows.
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending post, including the scheduled restart, so it cannot
        // run after destruction.
        this.handler.removeCallbacksAndMessages(null);
        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
        }
        this.listening = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
