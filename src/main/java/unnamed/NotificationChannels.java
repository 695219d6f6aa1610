/*
 * Static forwarders to IncomingCallChannelCompat for finding, preparing, creating and configuring
 * the incoming-call notification channel. Each method passes its argument through and returns the
 * delegate's result as is.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The incoming-call notification channel as BootReceiver's start-up sets it up (on IncomingCallChannelCompat). */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    public static NotificationChannel findChannel(NotificationManager manager) {
        return IncomingCallChannelCompat.B(manager);
    }

    public static void prepare() {
        IncomingCallChannelCompat.k();
    }

    public static NotificationChannel createChannel(String name) {
        return IncomingCallChannelCompat.C(name);
    }

    public static void configure(NotificationChannel channel) {
        IncomingCallChannelCompat.A(channel);
    }
}
