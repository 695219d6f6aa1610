package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The incoming-call notification channel as BootReceiver's start-up sets it up (on k0). */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    public static NotificationChannel findChannel(NotificationManager manager) {
        return k0.B(manager);
    }

    public static void prepare() {
        k0.k();
    }

    public static NotificationChannel createChannel(String name) {
        return k0.C(name);
    }

    public static void configure(NotificationChannel channel) {
        k0.A(channel);
    }
}
