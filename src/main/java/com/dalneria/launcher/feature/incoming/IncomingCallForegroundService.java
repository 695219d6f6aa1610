package com.dalneria.launcher.feature.incoming;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import unnamed.IncomingCallsKt;

/**
 * Holds the incoming-call notification in the foreground when the app is not the phone app (the
 * screen opens from its full-screen intent); stops itself when the phone goes idle again.
 */
public final class IncomingCallForegroundService extends Service {
    public static final int NOTIFICATION_ID = 41001;
    public static final int serviceId = NOTIFICATION_ID;

    private TelephonyCallback idleWatcher;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent extras = intent != null ? intent : new Intent();
        startForeground(NOTIFICATION_ID, IncomingCallsKt.buildIncomingCallNotification(this, extras.getStringExtra("extra_caller_name"),
                extras.getBooleanExtra("extra_auto_answer", false), extras.getStringExtra("extra_incoming_number"),
                extras.getBooleanExtra("extra_known_contact", false)));
        TelephonyManager telephony = getSystemService(TelephonyManager.class);
        if (Build.VERSION.SDK_INT >= 31 && idleWatcher == null && telephony != null
                && checkSelfPermission("android.permission.READ_PHONE_STATE") == 0) {
            idleWatcher = new IdleWatcher();
            telephony.registerTelephonyCallback(getMainExecutor(), idleWatcher);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        TelephonyManager telephony = getSystemService(TelephonyManager.class);
        if (idleWatcher != null && telephony != null) {
            telephony.unregisterTelephonyCallback(idleWatcher);
        }
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private final class IdleWatcher extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public void onCallStateChanged(int state) {
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                stopSelf();
            }
        }
    }
}
