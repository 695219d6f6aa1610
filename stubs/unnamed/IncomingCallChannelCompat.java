// Stand-in for androidx.core.app.NotificationManagerCompat / NotificationChannelCompat as
// BootReceiver uses them for the incoming-call notification channel:
//   B(manager) = the channel if it exists (else null), k() = the check that channels exist (API 26),
//   C(name) = a new channel under CHANNEL_ID with that name, A(channel) = its settings (high
//   importance, shown on the lock screen, vibration, no badge).
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public final class IncomingCallChannelCompat {
    public static final String CHANNEL_ID = "incoming_call";

    public static NotificationChannel B(NotificationManager manager) {
        return manager.getNotificationChannel(CHANNEL_ID);
    }

    public static void k() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("Notification channels need API 26");
        }
    }

    public static NotificationChannel C(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void A(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.enableVibration(true);
        channel.setShowBadge(false);
    }
}
