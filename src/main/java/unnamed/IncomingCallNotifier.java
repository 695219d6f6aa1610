package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.dalneria.launcher.feature.incoming.IncomingCallForegroundService;

/** Takes the incoming-call notification (and the foreground service that may hold it) away. */
public final class IncomingCallNotifier {
    private IncomingCallNotifier() {
    }

    public static void dismissIncomingCall(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.cancel(IncomingCallForegroundService.NOTIFICATION_ID);
        }
        IncomingCallServiceControl.stop(context);
    }
}
