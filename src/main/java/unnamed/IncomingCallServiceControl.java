package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dalneria.launcher.feature.incoming.IncomingCallForegroundService;

/** Stops the incoming-call foreground service (the path when the app is not the phone app). */
public final class IncomingCallServiceControl {
    private IncomingCallServiceControl() {
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, IncomingCallForegroundService.class));
    }
}
