package com.dalneria.launcher.feature.incoming;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.IncomingCallsKt;

/**
 * Holds the incoming-call notification in the foreground when the app is not the phone app (the
 * screen opens from its full-screen intent); IncomingCallReceiver stops it when the phone goes idle.
 */
public final class IncomingCallForegroundService extends Service {
    public static final int NOTIFICATION_ID = 41001;
    public static final int serviceId = NOTIFICATION_ID;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent extras = intent != null ? intent : new Intent();
        startForeground(NOTIFICATION_ID, IncomingCallsKt.buildIncomingCallNotification(this, extras.getStringExtra("extra_caller_name"),
                extras.getBooleanExtra("extra_auto_answer", false), extras.getStringExtra("extra_incoming_number"),
                extras.getBooleanExtra("extra_known_contact", false)));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
